package coupon

/**
 * How a list's product cards show coupons; the back-in-stock list hands its cache one, and no card
 * reads more than its presence.
 */
class CouponProductView
