/*
 * Click listener whose action selects the behaviour, casting target to the type that action
 * expects; a mismatched target throws ClassCastException.
 */
package app.listitem

import android.view.View
import app.navigation.ViewMode
import app.resources.StringResources
import com.torlanix.category.newcategory.RadioBannerV2
import com.torlanix.module.coupon.ui.product.CouponProductFragment
import alert.AlertDialogHelper
import giftholders.GiftPromotionNonMatchedViewHolder
import shoppingcart.daldenex.DialogDismissListener as PromotionDialogListener

class CouponClickListener(val target: Any, val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // 0 sets a radio banner to small mode, 1 clears the coupon view model's loading flag, and
        // any other value shows the mutually exclusive promotion alert.
        when (action) {
            0 -> {
                (target as RadioBannerV2).setCheckedMode(ViewMode.Small)
            }
            1 -> {
                (target as CouponProductFragment).getViewModel().setLoading(false)
            }
            else -> {
                (target as GiftPromotionNonMatchedViewHolder).let {
                    // The title and message are read from string resources through the holder's
                    // context.
                    AlertDialogHelper.showAlert(
                        it.context, it.context.getString(StringResources.promotion_mutually_exclusive_dialog_title), it.context.getString(StringResources.promotion_mutually_exclusive_dialog_message), PromotionDialogListener()
                    )
                }
            }
        }
    }
}
