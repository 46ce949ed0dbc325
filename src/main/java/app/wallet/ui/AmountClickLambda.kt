/*
 * No-argument callable that hands the stored item's amount to the callback.
 */
package app.wallet.ui

class AmountClickLambda(private val callback: (Int) -> Unit, private val item: StoredValueDisplay) : Function0<Unit> {
    override fun invoke() = callback(item.amount)
}
