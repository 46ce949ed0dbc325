/*
 * Handles clicks on two kinds of target chosen by id. Id 0 submits the code typed into a
 * VerifyCodeFragment. Every other id treats the target as a coupon detail view and picks a redeem
 * path from the coupon's flags.
 */
package app.quanelor

import android.view.View
import com.google.gson.Gson
import com.torlanix.brivanor.v3.cardmanager.quanelor.VerifyCodeFragment
import com.torlanix.module.coupon.service.CouponManager
import app.click.CouponDetailFragment as CouponDetailView
import app.click.CouponUseCallback as CouponRedeemListener
import navigation.CouponStoreNavigator as CouponRoutes
import app.api.WebUrlBuilder as CouponUrlHelper
import coupon.dialog2.ExchangeDialogs

public class DispatchingClickListener(val target: Any, val id: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when(id) {
            0 -> {
                val fragment: VerifyCodeFragment = target as VerifyCodeFragment
                val verifyCode = fragment.binding.verifyCodeEditText.text.toString()
                // Only a four-character code is submitted; any other length makes the click do
                // nothing.
                if (verifyCode.length == 4) {
                    fragment.quaneLorViewModel.verifyCodeSubmit(verifyCode)
                }
            }
            else -> {
                val couponView: CouponDetailView = target as CouponDetailView
                val coupon = couponView.coupon
                val isDialogRedeem = coupon.isDialogRedeem
                val isRedeemEnabled = coupon.isRedeemEnabled
                // Example: a coupon that is redeemable and enabled, with isDialogRedeem false,
                // opens the redeem page and passes the coupon as JSON. The same coupon with
                // isDialogRedeem true opens the exchange dialog instead.
                if (!isDialogRedeem && coupon.isRedeemable && isRedeemEnabled) {
                    val url = CouponUrlHelper.forCoupon(coupon.id.toString())
                    CouponRoutes.redeem(Gson().toJson(couponView.coupon), url).navigate(couponView.navigationContext, null)
                } else if (isDialogRedeem && coupon.isRedeemable && isRedeemEnabled) {
                    ExchangeDialogs.create(couponView.context, CouponRedeemListener(couponView)).show()
                } else {
                    // A coupon that is not both redeemable and enabled reloads the full coupon
                    // list.
                    couponView.loadCoupons(CouponManager.Type.All)
                }
            }
        }
    }
}
