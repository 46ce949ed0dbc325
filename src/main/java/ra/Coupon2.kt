package ra

import java.util.Date

/**
 * One coupon as the coupon product screen shows it, built by CouponManager.buildCoupon from its
 * detail and the member's status: its type, code kind, collect status and draw state.
 */
class Coupon2(builder: CouponBuilder) {
    enum class CouponStatus { PRE_LOAD, COLLECTABLE, COLLECTED, SOLD_OUT, BEFORE_USE_TIME, AFTER_COLLECT_TIME }

    class CouponBuilder {
        var id = 0L
        var title = ""
        var subTitle = ""
        var type = ""
        var code = ""
        @set:JvmName("assignStatus")
        var status = CouponStatus.PRE_LOAD
        var endTime: Date? = null
        var isPointBased = false
        var canDraw = false
        var isDrawn = false
        var firstDownload = false

        fun setStatus(status: CouponStatus) = apply { this.status = status }

        fun build() = Coupon2(this)
    }

    val id = builder.id
    val title = builder.title
    val subTitle = builder.subTitle
    val type = builder.type
    val code = builder.code
    val status = builder.status
    val isPointBased = builder.isPointBased
    val canDraw = builder.canDraw
    val isDrawn = builder.isDrawn
    private val endTime = builder.endTime
    private val firstDownload = builder.firstDownload

    val isCollectable: Boolean get() = status == CouponStatus.COLLECTABLE

    fun isExpired(): Boolean = endTime?.before(Date()) == true

    fun isFirstDownload(): Boolean = firstDownload
}
