/*
 * Callback that passes its fixed index to the target's onSelect when invoked.
 */
package app.wallet.ui

internal class IndexedActionCallback(
    private val target: PayOfflineCreditCardState,
    private val index: Int,
) : () -> Unit {
    override fun invoke() {
        target.onSelect(index)
    }
}
