package cytero.cache

/** The type of the coupon whose rule text was shown last. */
object CouponCache {
    var lastType: String? = null
        private set

    fun record(type: String?) {
        lastType = type
    }
}
