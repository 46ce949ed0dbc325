/*
 * Binds CouponMainActivityV2's JVM class name to CouponMainActivityV2Route. CouponRoutesRegistrar
 * passes this object to builder.activity as the last of its three registrations.
 */
package app.router.generated

import app.route.builder.RouteDestinationBuilder
import com.torlanix.module.coupon.uiv2.main.CouponMainActivityV2

object CouponMainActivityV2Registrar : (RouteDestinationBuilder) -> Unit {
    override fun invoke(builder: RouteDestinationBuilder) {
        builder.bind(
            CouponMainActivityV2::class.java.name,
            CouponMainActivityV2Route,
        )
    }
}
