/*
 * Click handler with four behaviours chosen by kind. Kind 0 forwards the click to the
 * back-in-stock dialog's listener and closes the dialog, and kind 1 presses back on the coupon
 * detail screen. Kind 2 finishes the free-gift detail screen, and any other kind opens search from
 * a search result screen.
 */
package app.ui.callbacks

import android.view.View
import android.widget.TextView
import com.torlanix.backinstockalert.dialog.BackInStockAlertDialogFragment
import com.torlanix.module.coupon.ui.detail.CouponDetailActivity
import com.torlanix.module.promotion.ui.v1.PromoteFreeGiftDetailActivity
import com.torlanix.search.result.SearchResultFragment
import com.torlanix.utils.DialogUtils

// Shared click handler; kind selects which screen the target belongs to.
class ViewClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                target as BackInStockAlertDialogFragment
                target.listener.onButtonClick()
                // The listener is called before dismiss, while the dialog is still showing.
                target.dismiss()
            }
            1 -> {
                target as CouponDetailActivity
                target.onBackPressedDispatcher.onBackPressed()
            }
            2 -> {
                target as PromoteFreeGiftDetailActivity
                target.finish()
            }
            else -> {
                target as SearchResultFragment
                DialogUtils.openSearch(
                    target.context,
                    (v as TextView).text.toString(),
                    null,
                    null,
                    false
                )
            }
        }
    }
}
