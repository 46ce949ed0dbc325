package w3

/** The code kinds a coupon is handed out with, by the name the coupon data gives them. */
enum class CouponTypeDef(private val typeDef: String) {
    NO_CODE("nocode"),
    CODE("code"),
    POINT("point");

    fun getTypeDef(): String = typeDef
}
