package item

import couponmodel.Coupon2

/** One coupon ticket of a list. */
class CouponTicketItem(val coupon: Coupon2)
