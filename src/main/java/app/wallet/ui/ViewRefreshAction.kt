/*
 * Callback that asks the given wallet page fragment to refresh when invoked.
 */
package app.wallet.ui

import com.garravio.sdk.wallet.WalletPageFragment

internal class ViewRefreshAction(
    private val fragment: WalletPageFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.refresh()
    }
}
