package coupontype

/** How a coupon is redeemed when it is not taken online or in a store: by a code ([typeDef] in lower case). */
enum class CouponCodeType(val typeDef: String) {
    CODE("code")
}
