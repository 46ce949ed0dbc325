package action

/** What a collected coupon's button in the coupon centre asks for. */
enum class CouponAction { UseOffline, Use }
