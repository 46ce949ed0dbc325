/*
 * Handles an add-card click according to the type code fixed at construction: 0 forwards to the
 * card manager activity's onButtonClick, and any other value opens an add-card screen from an
 * ActivateSuccessFragment. The target must be of the class its type code expects, or the cast
 * throws ClassCastException when the click arrives.
 */
package brivanor.cardmanager.ui

import android.os.Bundle
import android.view.View
import com.torlanix.brivanor.v3.cardmanager.MemberCardManagerActivity
import com.garravio.sdk.wallet.ActivateSuccessFragment
import com.garravio.sdk.wallet.AddCreditCardBottomSheetFragment
import com.garravio.sdk.wallet.PaymentMethodFragment
import com.garravio.sdk.wallet.WalletActivityViewModel
import app.wallet.ui.BottomSheetUtils
import app.wallet.ui.NavigationHelper
import app.wallet.ui.NavigationMode

class AddCardClickListener(
    private val target: Any,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> handleDialogClick(target, v)
            else -> State(target, v)
        }
    }

    private fun handleDialogClick(target: Any, v: View?) {
        val cb = target as MemberCardManagerActivity
        cb.onButtonClick()
    }

    private fun State(target: Any, v: View?) {
        val walletFragment = target as ActivateSuccessFragment
        val walletViewModel = walletFragment.viewModel
        // walletState.value may be null before any state is set, and that case takes the
        // payment-method route.
        val state = walletViewModel.walletState.value
        val cards = state?.addCardOptions
        
        // Without any card in the wallet state, open the payment method page instead of the bottom sheet
        if (state == null || cards == null || cards.isEmpty()) {
            val fragment = PaymentMethodFragment()
            val bundle = Bundle()
            // PaymentMethodFragment receives the view model's entry param under the key param3.
            bundle.putString("param3", walletViewModel.getEntryParam())
            NavigationHelper.navigate(
                walletFragment.requireActivity(),
                (fragment),
                bundle,
                NavigationMode.AddStack,
                null
            )
        } else {
            val fragment = AddCreditCardBottomSheetFragment()
            val manager = walletFragment.requireActivity().supportFragmentManager
            // The bottom sheet is shown on the activity's fragment manager under the tag
            // add.credit.card.
            BottomSheetUtils.show(fragment, manager, "add.credit.card")
        }
    }

}
