package h8

/** One entry of a coupon's list of products. */
interface CouponListItem
