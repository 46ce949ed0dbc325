/*
 * Binds one CreditCard to a callback, giving a no-argument action.
 */
package app.wallet.ui

class InvokeWithItemAction(
    private val onItem: (CreditCard) -> Unit,
    private val item: CreditCard
) : () -> Unit {
    override fun invoke() {
        onItem(item)
    }
}
