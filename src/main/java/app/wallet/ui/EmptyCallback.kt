/*
 * A no-argument callback that does nothing, shared through one instance.
 */
package app.wallet.ui

class EmptyCallback : Function0<Unit> {
    override fun invoke() {}

    companion object {
        val instance = EmptyCallback()
    }
}
