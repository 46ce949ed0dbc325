/*
 * Dispatches a click by type: confirming an unbind-and-transfer popup, opening a registration
 * entry, cancelling a promo code, or closing the wallet dialog. The registration case checks an
 * age restriction before the listener gets the click. The wallet case opens a page when the back
 * stack is empty.
 */
package app.bundle

import android.view.View
import app.wallet.ui.NavigationHelper
import com.torlanix.brivanor.v3.dialog.UnbindAndTransferPointMemberCardPopup
import com.torlanix.product.RestrictionChecker
import com.garravio.sdk.wallet.WalletDialogFragment
import salepage.RegisterStatusAction
import salepage.RegisterStatusCallback
import couponviewholder.PromoCodeViewHolder

// type selects which click action runs for target
class SalePageClickListener(val target: Any, val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                with(target as UnbindAndTransferPointMemberCardPopup) {
                    confirmClickAction?.invoke()
                }
            }
            1 -> {
                with(target as RegisterStatusAction) {
                    // A restricted entry shows the warning unless the under-age flag is exactly
                    // true. For example, isRestricted true with a null flag shows the dialog, and
                    // isRestricted false always goes to the listener.
                    if (mData.isRestricted && RestrictionChecker.isSignUpTargetGroupUnderAge.value != true) {
                        RestrictionChecker.showUnderAgeWarningDialog(
                                this.view.context, RegisterStatusCallback(this)
                        )
                    } else {
                        salePageClickListener?.onSalePageClick(this.mData)
                    }
                }
            }
            2 -> {
                with(target as PromoCodeViewHolder) {
                    listener.onCancel()
                }
            }
            else -> {
                with(target as WalletDialogFragment) {
                    dismiss()
                    val activity = requireActivity()
                    // This is read after dismiss; when no entries remain,
                    // NavigationHelper.openPage runs on the same activity.
                    if (activity.supportFragmentManager.backStackEntryCount <= 0)
                        NavigationHelper.openPage(activity)
                }
            }
        }
    }

}
