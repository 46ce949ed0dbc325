package couponlist

import android.app.Activity
import couponadapter.MyCouponAdapter

/** Builds the member's coupon rows in the context of the activity [activityHolder] holds. */
class MyCouponAdapterProvider(val activityHolder: dagger.internal.Factory<*>) : javax.inject.Provider<MyCouponAdapter> {
    override fun get() = MyCouponAdapter(activityHolder.get() as Activity)
}
