/*
 * No-argument callable that calls the listener with the card captured at construction.
 */
package app.wallet.ui

class InvokeWithItemLambda(private val listener: (CreditCard) -> Unit, private val item: CreditCard) : Function0<Unit> {
    override fun invoke() = listener(item)
}
