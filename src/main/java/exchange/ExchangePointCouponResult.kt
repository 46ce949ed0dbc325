package exchange

/** A point exchange the server accepted: its message and the id of the coupon handed out. */
data class ExchangePointCouponResult(val message: String?, val cyteRoSlaveId: Long?)
