package coupon

/** Kind of a gift coupon in the shopping cart: handed out directly or taken for points. */
enum class CouponType { GIFT, POINT_EXCHANGE }
