package navigation

import com.torlanix.module.coupon.router.CouponRouteConfig

/** Receiver of the generated route builders in app.router.generated. */
object CouponStoreNavigator {
    /** The detail page of coupon [couponId] at store [storeId], opened from [from]. */
    @JvmStatic
    fun couponDetail(couponId: Long, storeId: Long, from: String) = CouponRouteConfig.detail(couponId, storeId, from)
}
