package ticket

import couponmodel.Coupon2

/** Told when the member taps a coupon ticket. */
fun interface CouponTicketListener {
    fun onTicketClick(coupon: Coupon2)
}
