/*
 * Binds CouponStoreChooseActivity's fully qualified JVM class name to
 * CouponStoreChooseActivityRoute. It runs second of the three registrations in
 * CouponRoutesRegistrar.
 */
package app.router.generated

import app.route.builder.RouteDestinationBuilder
import com.torlanix.module.coupon.uiv2.take.CouponStoreChooseActivity

object CouponStoreChooseActivityRegistrar : (RouteDestinationBuilder) -> Unit {
    override fun invoke(builder: RouteDestinationBuilder) {
        builder.bind(
            CouponStoreChooseActivity::class.java.name,
            CouponStoreChooseActivityRoute,
        )
    }
}
