package router

import navigation.CouponStoreNavigator

/** Routes the member zone opens: a coupon's use page and a coupon's page at a shop. */
object RouterInstaller {
    /** The use page of coupon [id] ([isFromHistory] when opened from the used coupons). */
    @JvmStatic
    fun openCoupon(id: Long, isFromHistory: Boolean) = CouponStoreNavigator.toCouponUse(id, isFromHistory)

    /** The page of coupon [id] at store [storeId], opened from [from]. */
    @JvmStatic
    fun openShop(id: Long, storeId: Long, from: String) = CouponStoreNavigator.couponDetail(id, storeId, from)
}
