/*
 * Builds the route for the offline coupon use screen. It creates a RouteFactory under a fixed key
 * and gives it a Bundle that holds the coupon info and display data from the arguments.
 */
package app.router.generated

import android.os.Bundle
import com.torlanix.module.coupon.router.CouponOfflineUseActivityArgs
import com.torlanix.module.coupon.ui.use.offline.wrapper.CouponOfflineUseActivityInfo
import com.torlanix.module.coupon.ui.use.offline.wrapper.CouponOfflineUseDisplayData
import com.torlanix.nineyirouter.RouteFactory
import com.torlanix.nineyirouter.RouteMeta
import com.torlanix.nineyirouter.routeargs.write
import navigation.CouponStoreNavigator

public fun CouponStoreNavigator.createRoute(args: CouponOfflineUseActivityArgs): RouteMeta {
    val factory = RouteFactory.create("com.torlanix.module.coupon.router.CouponOfflineUse")
    factory.argsBuilder {
        // Both values go into one new Bundle under the keys couponInfo and couponDisplayData, and
        // the screen that reads them must use the same keys.
        bundle = Bundle().also { bundle ->
            CouponOfflineUseActivityInfo::class.java.write(
                bundle = bundle,
                value = args.info,
                key = "couponInfo",
            )
            CouponOfflineUseDisplayData::class.java.write(
                bundle = bundle,
                value = args.displayData,
                key = "couponDisplayData",
            )
        }
    }
    return factory
}

/** The offline use route as the coupon centre and the coupon history ask for it. */
object CouponOfflineUseRouteFactory {
    /**
     * JvmStatic lets Java callers invoke createRoute directly on the class, without going through
     * INSTANCE.
     */
    @JvmStatic
    fun createRoute(args: CouponOfflineUseActivityArgs): RouteMeta = CouponStoreNavigator.createRoute(args)
}
