package coupon.list

/** The tab shown on the coupon main screen and the coupon source it lists. */
data class CouponListState(val type: CouponListType, val tag: String)
