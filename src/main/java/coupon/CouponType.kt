package coupon

/** Kind of a gift coupon in the shopping cart: handed out directly or taken for points. */
enum class CouponType {
    GIFT, POINT_EXCHANGE;

    companion object {
        /** A coupon's type as the shop names it: points-exchange coupons by their type, any other as a gift. */
        @JvmStatic
        fun fromTypeDef(typeDef: String?): CouponType =
            if (com.torlanix.module.coupon.service.CouponManager.isPointExchangeType(typeDef)) POINT_EXCHANGE else GIFT
    }
}
