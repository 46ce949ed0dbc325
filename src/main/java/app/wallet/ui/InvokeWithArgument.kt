/*
 * Binds one card to an action so it runs without arguments.
 */
package app.wallet.ui

private class InvokeWithArgument(
    private val action: (CreditCard) -> Unit,
    private val argument: CreditCard
) : () -> Unit {
    override fun invoke() = action(argument)
}
