/*
 * Runs when adding a card is requested. A true value opens either the add-card bottom sheet or the
 * payment method page, then tells the router the request is handled. False or null does nothing,
 * so the router is not notified.
 */
package app.wallet.ui

import android.os.Bundle
import com.garravio.sdk.wallet.AddCreditCardBottomSheetFragment
import com.garravio.sdk.wallet.PaymentMethodFragment
import com.garravio.sdk.wallet.WalletFragment as WalletFragment2
import app.wallet.ui.BottomSheetUtils as DialogFragmentHelper

class WalletAddCardCallback(private val fragment: WalletFragment2) : (Boolean?) -> Unit {
    override fun invoke(requested: Boolean?) {
        if (requested == true) {
            val stateViewModel = WalletFragment2.stateViewModel(fragment)
            // A null state, estimate or item list counts as no saved cards and leads to the
            // payment method page.
            val savedCards = stateViewModel.state.value?.pendingTimeEstimate?.items
            val navigationRouter = fragment.router
            // With cards already saved the bottom sheet is shown, otherwise the payment method page is opened
            if (!savedCards.isNullOrEmpty()) {
                DialogFragmentHelper.show(
                    AddCreditCardBottomSheetFragment(),
                    fragment.requireActivity().supportFragmentManager,
                    "add.credit.card",
                )
            } else {
                val activity = fragment.requireActivity()
                val addCardFragment = PaymentMethodFragment()
                val bundle = Bundle()
                // The payment method page receives the view model's parameter under the "param3"
                // key.
                bundle.putString(
                    "param3",
                    fragment.walletViewModel.value.paymentMethodParam(),
                )
                activity.navigate(
                    addCardFragment,
                    bundle,
                    NavigationMode.AddStack,
                )
            }
            navigationRouter.value.onAddCardHandled()
        }
    }
}
