package store

/** The point exchange list's routes. */
object CouponStoreNavigator {
    /** The shop's page of the stores [url] lists for exchanging a coupon, with the coupon ([couponJson]) it is for. */
    @JvmStatic
    fun buildRoute(couponJson: String, url: String) = navigation.CouponStoreNavigator.exchangeLocation(couponJson, url)
}
