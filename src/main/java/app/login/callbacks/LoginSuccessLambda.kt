/*
 * Runs the post-login steps when the result is true and ignores false or null. It reports the
 * login to analytics with the phone method, the finish status, the unique visitor id and the
 * fragment's login source. It then sets the analytics user properties and user ids and pushes the
 * member id and code to the notifier's view. Last, it tells the login view model that login
 * finished.
 */
package app.login.callbacks

import na.AppStrings
import barcode.BarCodeHelper
import analytics.AnalyticsTracker
import com.torlanix.module.login.fragments.AbstractLoginFragment
import com.torlanix.module.login.fragments.LoginRegisterFragment
import loginstate.LoginStateManager

class LoginSuccessLambda(val fragment: LoginRegisterFragment) : (Boolean?) -> Unit {
    override fun invoke(p1: Boolean?) {
        if (p1 == true) {
            val uniqueVisitorId = LoginStateManager.getInstance().getUniqueVisitorId()
            AnalyticsTracker.getInstance().trackLogin(fragment.getString(AppStrings.fa_login_method_phone), fragment.getString(AppStrings.fa_login_status_finish), uniqueVisitorId, fragment.loginSource)

            AnalyticsTracker.getInstance().setUserProperties(fragment.getLoginInfo().memberCode, fragment.getLoginInfo().memberId)
            fragment.context?.let {
                // Empty barcode, member id and member code values become null before they are
                // passed to the tracker.
                val v = BarCodeHelper(it).getBarcode().let { v -> if (v.isEmpty()) null else v }
                val e = fragment.getLoginInfo().memberId.let { v -> if (v.isEmpty()) null else v }
                val m = fragment.getLoginInfo().memberCode.let { v -> if (v.isEmpty()) null else v }
                AnalyticsTracker.getInstance().setUser(it, v, e, m)
            }
            // brivaNorView may be absent, so the update is skipped then.
            AbstractLoginFragment.getBrivaNorNotifier().brivaNorView?.setMemberId(fragment.getLoginInfo().memberId)
            AbstractLoginFragment.getBrivaNorNotifier().brivaNorView?.setMemberCode(fragment.getLoginInfo().memberCode)
            fragment.getLoginViewModel().onLoginFinished()
        }
    }
}
