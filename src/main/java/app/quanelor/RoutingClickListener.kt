/*
 * Handles a click by id on an untyped target. Id 0 switches a VerifyCodeFragment from code input
 * to choosing a verification method. Id 1 opens the coupon list, id 2 calls the target as a
 * function, and other ids make a phone-verify fragment resend its code.
 */
package app.quanelor

import android.view.View
import com.torlanix.brivanor.v3.cardmanager.quanelor.VerifyCodeFragment
import com.torlanix.module.login.fragments.LoginThirdPartyPhoneVerifyFragment
import coupondetail.CouponDetailView
import couponroute.CouponRoutes

public class RoutingClickListener(val target: Any, val id: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when(id) {
            0 -> {
                val fragment: VerifyCodeFragment = target as VerifyCodeFragment
                // Both layouts are toggled so that only the method choice stays visible.
                fragment.binding.verifyCodeInputLayout.visibility = View.GONE
                fragment.binding.verifyWayLayout.visibility = View.VISIBLE
            }
            1 -> {
                val couponView: CouponDetailView = target as CouponDetailView
                CouponRoutes.couponList().navigate(couponView.context, null)
            }
            2 -> {
                (target as Function0<*>).invoke()
            }
            else -> {
                val fragment: LoginThirdPartyPhoneVerifyFragment = target as LoginThirdPartyPhoneVerifyFragment
                fragment.phoneVerifyViewModel.resendVerifyCode()
                fragment.resendCountdown.start()
            }
        }
    }
}
