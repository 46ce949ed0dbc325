/*
 * Reacts to an add-card signal. When the flag is true, it checks whether the activity view model's
 * wallet state holds any add-card options. If it holds none, it navigates to payment method
 * selection. Otherwise it shows an add-card bottom sheet. In both cases it then calls
 * onAddCardHandled on the wallet view model.
 */
package app.wallet.ui

import android.os.Bundle
import com.garravio.sdk.wallet.AddCreditCardBottomSheetFragment
import com.garravio.sdk.wallet.PaymentMethodFragment
import com.garravio.sdk.wallet.WalletFragment
import wallet.showBottomSheet

class AddCardOrPayHandler(val walletFragment: WalletFragment) : Function1<Boolean?, Unit> {
    override fun invoke(should: Boolean?) {
        // Null and false both do nothing; only an explicit true goes on.
        if (should == true) {
            val walletActivityViewModel = walletFragment.activityViewModel.value
            // A null wallet state or a null options list counts as empty, so either one leads to
            // the payment method screen.
            val isPendingEmpty =
                walletActivityViewModel.walletState.value?.addCardOptions.isNullOrEmpty()

            val walletViewModel = walletFragment.viewModel.value

            // With no add-card options the user goes to payment method selection; otherwise a
            // bottom sheet to add a card is shown.
            if (isPendingEmpty) {
                NavigationHelper.navigate(
                    activity = walletFragment.requireActivity(),
                    fragment = PaymentMethodFragment(),
                    args = Bundle().apply {
                        val walletActivityViewModel =
                            walletFragment.activityViewModel.value
                        this.putString("param3", walletActivityViewModel.addCardParam())
                    },
                    navigationMode = NavigationMode.AddStack
                )
            } else {
                AddCreditCardBottomSheetFragment()
                    .showBottomSheet(walletFragment.requireActivity().supportFragmentManager, "add.credit.card")
            }
            // Runs after either branch, but only when the flag was true.
            walletViewModel.onAddCardHandled()
        }
    }
}
