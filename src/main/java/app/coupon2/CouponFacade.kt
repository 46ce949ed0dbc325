/*
 * Coupon and point tab contract: set up with the Application, open either screen with a completion
 * callback, and expose its screen name and back-press gate.
 */
package app.coupon2

import android.app.Application
import android.content.Context
import app.navigation2.BackPressGate as CouponBackPressGate
import module.TabContract

interface CouponFacade : TabContract {
    fun init(application: Application)

    fun showCoupon(context: Context, screenName: String, type: CouponType2, callback: () -> Unit)

    fun showPoint(context: Context, screenName: String, callback: () -> Unit)

    fun getScreenName(): String

    fun getBackPressGate(): CouponBackPressGate
}
