/*
 * Routes a click to a secondary fragment action selected by type. Type 0 runs the popup's
 * secondary action if it is set. Type 1 resets the brand filter controller. Any other value asks
 * the wallet verification view model to request an SMS code.
 */
package app.bundle

import android.view.View
import androidx.fragment.app.Fragment
import com.torlanix.brivanor.v3.dialog.BindForgottenMemberCardSuccessPopup
import com.torlanix.productbrand.category.ProductBrandFilterBottomSheetDialogFragment
import com.garravio.sdk.wallet.WalletVerifyParams

// type selects which click action runs for fragment
class PopupClickListener(val fragment: Fragment, val type: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                with(fragment as BindForgottenMemberCardSuccessPopup) {
                    this.secondaryClickAction?.invoke()
                }
            }
            1 -> {
                with(fragment as ProductBrandFilterBottomSheetDialogFragment) {
                    // With no controller attached, the reset is skipped.
                    searchFilterController?.reset()
                }
            }
            else -> {
                with(fragment as WalletVerifyParams) {
                    viewModel.value.requestSmsCode()
                }
            }
        }
    }

}
