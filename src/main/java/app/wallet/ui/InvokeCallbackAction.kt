/*
 * A zero-argument action that forwards its fixed index to CardListState.onItemClick.
 */
package app.wallet.ui

internal class InvokeCallbackAction(
    private val callback: CardListState,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        callback.onItemClick(index)
    }
}
