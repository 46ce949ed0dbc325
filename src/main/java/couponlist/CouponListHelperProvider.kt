package couponlist

import android.app.Activity
import listhelper.CouponListHelper

/** Builds the older coupon list's helper on the activity [activityHolder] holds. */
class CouponListHelperProvider(val activityHolder: dagger.internal.Factory<*>) : javax.inject.Provider<CouponListHelper> {
    override fun get() = CouponListHelper(activityHolder.get() as Activity)
}
