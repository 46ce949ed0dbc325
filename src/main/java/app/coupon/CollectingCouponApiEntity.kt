/*
 * Pairs a collection status with the coupon's ids and its usable time range.
 */
package app.coupon

data class CollectingCouponApiEntity(
    val status: CollectingCouponStatus,
    val couponId: Long,
    val couponSlaveId: Long,
    val usingStartDateTime: Long,
    val usingEndDateTime: Long,
)
