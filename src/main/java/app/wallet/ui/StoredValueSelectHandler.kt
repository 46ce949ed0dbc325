/*
 * Toggle callback that selects the StoredValue pay type on the fragment's view model when given
 * true; false changes nothing.
 */
package app.wallet.ui

import com.garravio.sdk.wallet.WalletFragment
import com.garravio.sdk.wallet.WalletViewModel
import com.garravio.sdk.wallet.data.paytype.PayType

internal class StoredValueSelectHandler(
    private val fragment: WalletFragment,
) : (Boolean) -> Unit {
    override fun invoke(selected: Boolean) {
        if (selected) {
            WalletViewModel.selectPayType(WalletFragment.getViewModel(fragment), PayType.StoredValue)
        }
    }
}
