package navigation

import com.torlanix.module.coupon.router.CouponRouteConfig

/** Receiver of the generated route builders in app.router.generated. */
object CouponStoreNavigator {
    /** The detail page of coupon [couponId] at store [storeId], opened from [from]. */
    @JvmStatic
    fun couponDetail(couponId: Long, storeId: Long, from: String) = CouponRouteConfig.detail(couponId, storeId, from)

    /** The detail page of e-coupon [couponId] (the member's copy [slaveId]), opened from [from]. */
    @JvmStatic
    fun routeToCytero(couponId: Long, slaveId: Long, from: String) = CouponRouteConfig.detail(couponId, 0, from)

    /** The detail page of gift coupon [couponId] (the member's copy [slaveId]), opened from [from]. */
    @JvmStatic
    fun routeToGiftCoupon(couponId: Long, slaveId: Long, from: String) = CouponRouteConfig.detail(couponId, 0, from)
}
