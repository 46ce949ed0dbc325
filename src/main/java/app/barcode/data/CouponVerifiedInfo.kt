package app.barcode.data

/** When and at which store the counter took the coupon. */
data class CouponVerifiedInfo(val usedDateTime: String, val storeName: String?)
