/*
 * Handles a click in one of three fragments, chosen by kind: it adds an order item to the cart,
 * goes back, or runs the wallet callback.
 */
package app.ui.order

import android.view.View
import androidx.fragment.app.Fragment
import com.torlanix.search.result.orderv2.OrderBottomSheetDialogFragment
import com.torlanix.switchCurrency.SwitchCurrencyFragment
import com.garravio.sdk.wallet.WalletDialogFragment

class ClickDispatcher(
    private val fragment: Fragment,
    private val kind: Int, // selects which fragment type handles the click
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // kind 0 and 1 select their own branch, and any other value falls to the wallet branch; a
        // fragment of the wrong type throws ClassCastException.
        when (kind) {
            0 -> {
                val frag = fragment as OrderBottomSheetDialogFragment
                // The clicked view must be an OrderRadioButton, and its data is passed on even
                // when it is null; the sheet is dismissed after the listener runs.
                frag.listener?.onAddToCart((view as OrderRadioButton).data)
                frag.dismiss()
            }

            1 -> {
                val frag = fragment as SwitchCurrencyFragment
                // Going back is routed through the activity's back-press dispatcher, and nothing
                // happens if the activity is gone.
                frag.activity?.onBackPressedDispatcher?.onBackPressed()
            }

            else -> {
                val sheet = fragment as WalletDialogFragment
                sheet.activityCallback?.invoke(sheet.requireActivity())
                // Dismissing happens after the callback, which receives the required activity and
                // throws if the sheet is detached.
                sheet.dismiss()
            }
        }
    }
}
