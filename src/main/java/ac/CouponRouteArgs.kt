package ac

/** The argument the coupon centre puts on the login route: the login was asked for by the coupon centre. */
object CouponRouteArgs : java.io.Serializable {
    private fun readResolve(): Any = CouponRouteArgs
}
