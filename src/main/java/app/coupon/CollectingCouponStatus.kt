/*
 * A sealed set of outcomes that a coupon collection can report, so a when over it can be
 * exhaustive without an else branch. Each variant carries only what its case needs: a message, a
 * time window, an id triple, or error details with an optional coupon type and a usage limit.
 */
package app.coupon

import com.torlanix.data.model.cytero.v2.CouponType

sealed interface CollectingCouponStatus {
    /**
     * The message defaults to empty, so this status can be built with no arguments.
     */
    class MessageStatus(val message: String = "") : CollectingCouponStatus

    class PeriodStatus(val startTime: Long, val endTime: Long) : CollectingCouponStatus

    class TripleIdStatus(val couponId: Long, val couponSlaveId: Long, val serial: Long) :
        CollectingCouponStatus

    class CouponErrorStatus(
        val message: String,
        val couponType: CouponType?,
        val startTime: Long,
        val endTime: Long,
        val usageLimit: Long,
    ) : CollectingCouponStatus

    class Failed(val message: String) : CollectingCouponStatus

    class AlreadyCollected(val startTime: Long, val endTime: Long) : CollectingCouponStatus

    class NotInDate(val startTime: Long, val endTime: Long, val currentTime: Long) : CollectingCouponStatus

    /** [giftCoupon] is the day a gift coupon can be used from (epoch milliseconds). */
    class Success(val couponType: CouponType, val giftCoupon: Long, val message: String) : CollectingCouponStatus
}
