/*
 * Builds and shows the dialog that reports a coupon exchange result. showResultDialog first fills
 * a DialogBehavior with message, button texts and callbacks chosen from the coupon's type, expiry
 * and checkout and use flags. It then turns that behavior into a non-cancelable AlertDialog. The
 * button listeners hold the same DialogBehavior and call its positive or negative callback on
 * click, so the host only supplies the two behavior interfaces.
 */
package coupon.dialog2

import android.content.Context
import androidx.appcompat.app.AlertDialog
import couponres.CouponResString
import ra.Coupon

class CouponExchangeResultDialog(
    private val context: Context,
    private val coupon: Coupon,
    private val normalCouponBehavior: NormalCouponBehavior,
    private val giftCouponBehavior: GiftCouponBehavior,
) {
    interface NormalCouponBehavior {
        fun onCheck()
        fun onContinue()
    }

    interface GiftCouponBehavior {
        fun goToDetail()
        fun goToMyList()
        fun goToShoppingCart()
        fun getMessage(): String?
    }

    /**
     * Mutable holder that showResultDialog fills and the button listeners read when a button is
     * pressed.
     */
    data class DialogBehavior(
        var message: String? = null,
        var positiveButtonText: String? = null,
        var negativeButtonText: String? = null,
        var positiveBehavior: (() -> Unit)? = null,
        var negativeBehavior: (() -> Unit)? = null
    )

    fun showResultDialog() {
        val dialogBehavior = DialogBehavior().apply {
            // The match is case-insensitive, and a null type falls to the normal coupon branch.
            if ("gift".equals(coupon.type, true)) {
                // This branch is taken when the current time is past expireTime; otherwise the
                // gift coupon gets only a check-detail button.
                if (System.currentTimeMillis() > coupon.expireTime.timeLong) {
                    // Branch order decides the case: with canCheckout and canUseNow both true, the
                    // first branch wins even though the second also matches.
                    if (coupon.canCheckout && coupon.canUseNow) {
                        message = giftCouponBehavior.getMessage()
                        positiveButtonText = context.getString(CouponResString.coupon_point_exchange_success_giftcoupon_use)
                        positiveBehavior = GoToDetailFallbackFunction(giftCouponBehavior)
                        negativeButtonText = context.getString(CouponResString.coupon_point_exchange_success_giftcoupon_not_use)
                        negativeBehavior = GoToMyListFunction(giftCouponBehavior)
                    } else if (coupon.canCheckout) {
                        message = giftCouponBehavior.getMessage()
                        positiveButtonText = context.getString(CouponResString.coupon_point_exchange_success_giftcoupon_checkout)
                        positiveBehavior = GoToShoppingCartFunction(giftCouponBehavior)
                        negativeButtonText = context.getString(CouponResString.coupon_point_exchange_success_giftcoupon_not_use)
                        negativeBehavior = GoToMyListFallbackFunction(giftCouponBehavior)
                    } else if (coupon.canUseNow) {
                        message = giftCouponBehavior.getMessage()
                        positiveButtonText = context.getString(CouponResString.coupon_point_exchange_success_giftcoupon_use)
                        positiveBehavior = GoToDetailOnUseFunction(giftCouponBehavior)
                        negativeButtonText = context.getString(CouponResString.coupon_point_exchange_success_giftcoupon_not_use)
                        negativeBehavior = GoToMyListOnUseFunction(giftCouponBehavior)
                    } else {
                        // Neither flag is set: because apply is inline, this return leaves
                        // showResultDialog, and no dialog is shown.
                        return
                    }
                } else {
                    // Only a positive button is set here, so the dialog ends up with a single
                    // button.
                    message = giftCouponBehavior.getMessage()
                    positiveButtonText = context.getString(CouponResString.coupon_point_exchange_success_giftcoupon_checkdetail)
                    positiveBehavior = GoToDetailFunction(giftCouponBehavior)
                }
            } else {
                // Non-gift coupons use fixed strings and the normal behavior's callbacks.
                message = context.getString(CouponResString.coupon_point_exchange_list_exchange_success)
                positiveButtonText = context.getString(CouponResString.coupon_point_exchange_list_continue)
                positiveBehavior = CyleTixRow(normalCouponBehavior)
                negativeButtonText = context.getString(CouponResString.coupon_point_exchange_list_check)
                negativeBehavior = AppConfig(normalCouponBehavior)
            }
        }

        AlertDialog.Builder(context).apply {
            // Not cancelable, so the dialog can only be closed by pressing a button.
            setCancelable(false)
            // A null message is shown as an empty string.
            setMessage(dialogBehavior.message ?: "")
            // A button is added only when its text was set, so a null text leaves that button out
            // even if a behavior exists.
            dialogBehavior.positiveButtonText?.let { setPositiveButton(it, DialogClickListener(dialogBehavior, 0)) }
            dialogBehavior.negativeButtonText?.let { setNegativeButton(it, BehaviorClickListener(dialogBehavior, 0)) }
            show()
        }
    }
}
