/*
 * An Int callback that discards its value, exposed as one reusable instance.
 */
package app.wallet.ui

class IntIgnoringAction : Function1<Int, Unit> {
    override fun invoke(int: Int) {}

    companion object {
        val instance = IntIgnoringAction()
    }
}
