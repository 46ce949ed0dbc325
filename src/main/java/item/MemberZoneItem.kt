package item

import app.coupon2.CouponType2

/** A member zone item that shows coupons: the screen it is shown from ([couponId]) and what it presents ([extra]). */
data class MemberZoneItem(val couponId: String, val extra: CouponType2)
