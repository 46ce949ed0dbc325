package couponaction

/** What a coupon's button in the coupon centre asks for. */
enum class CouponActionType { Take }
