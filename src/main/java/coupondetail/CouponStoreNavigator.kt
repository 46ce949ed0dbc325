package coupondetail

/** The coupon detail routes the exchange pages open. */
object CouponStoreNavigator {
    /** The detail of coupon [couponId] (the member's copy [slaveId]), opened from [from]. */
    @JvmStatic
    fun buildRoute(couponId: Long, slaveId: Long, from: String) = navigation.CouponStoreNavigator.routeToGiftCoupon(couponId, slaveId, from)
}
