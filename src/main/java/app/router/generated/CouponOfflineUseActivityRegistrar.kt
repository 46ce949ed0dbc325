/*
 * Binds CouponOfflineUseActivity's JVM class name to CouponOfflineUseActivityRoute.
 * CouponRoutesRegistrar hands this object to builder.activity first, ahead of the other two coupon
 * registrars.
 */
package app.router.generated

import app.route.builder.RouteDestinationBuilder
import com.torlanix.module.coupon.ui.use.offline.CouponOfflineUseActivity

object CouponOfflineUseActivityRegistrar : (RouteDestinationBuilder) -> Unit {
    override fun invoke(builder: RouteDestinationBuilder) {
        builder.bind(
            CouponOfflineUseActivity::class.java.name,
            CouponOfflineUseActivityRoute,
        )
    }
}
