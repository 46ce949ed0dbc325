/*
 * Another do-nothing no-argument callback, available as one shared instance.
 */
package app.wallet.ui

class NoOpCallback : Function0<Unit> {
    override fun invoke() {}

    companion object {
        val instance = NoOpCallback()
    }
}
