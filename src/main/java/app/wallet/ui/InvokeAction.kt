/*
 * Wraps a lambda as a function object that forwards each call to it.
 */
package app.wallet.ui

class InvokeAction(
    private val action: () -> Unit
) : () -> Unit {
    override fun invoke() = action()
}
