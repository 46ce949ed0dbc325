package app.view.helper

import login.LoginManager

/** What the coupon pages ask of the member's state. */
object CouponUtils {
    /** Whether a member is logged in. */
    @JvmStatic
    fun isLoggedIn(): Boolean = LoginManager.isLoggedIn()
}
