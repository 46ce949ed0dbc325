/*
 * When the flag is true, opens the offline refresh screen with a passcode destination argument. It
 * then sets the view model's refresh event back to false, so a later false observation does
 * nothing.
 */
package app.wallet.ui

import com.garravio.sdk.wallet.PayOfflineRefreshFragment
import com.garravio.sdk.wallet.WalletFragment
import com.garravio.sdk.wallet.WalletViewModel

class OfflineRefreshHandler(val walletFragment: WalletFragment) : Function1<Boolean?, Unit> {
    override fun invoke(should: Boolean?) {
        if (should == true) {
            NavigationHelper.navigate(
                activity = walletFragment.requireActivity(),
                fragment = PayOfflineRefreshFragment(),
                args = com.facebook.e_2.a("passcode.destination", "PayOfflineRefresh"),
            )
            // The cast throws if the view model is not a WalletViewModel.
            val walletViewModel = walletFragment.viewModel.value as WalletViewModel
            walletViewModel.payOfflineRefreshEvent.value = false
        }
    }
}
