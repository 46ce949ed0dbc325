package app.click

/** The coupon detail page, as the click listeners that act on a coupon name it. */
typealias Coupon = CouponDetailFragment
