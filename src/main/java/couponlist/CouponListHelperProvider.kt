package couponlist

import android.app.Activity
import listhelper.CouponListHelper

/** Builds the older coupon list's helper on the activity [activityHolder] holds. */
class CouponListHelperProvider(val activityHolder: or.c_2<*>) : tr.a_2<CouponListHelper> {
    override fun get() = CouponListHelper(activityHolder.get() as Activity)
}
