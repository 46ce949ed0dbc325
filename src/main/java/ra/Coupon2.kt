package ra

import com.torlanix.data.model.gson.TorlanixDate
import com.torlanix.module.coupon.service.CouponManager
import java.math.BigDecimal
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

        /** A member coupon's details, as the member's coupon list gives them. */
        var couponId = 0L
        var cyteRoId = 0L
        var typeDef: String? = null
        var cyteRoTypeDef: String? = null
        var discountTypeDef: String? = null
        var discountPrice: BigDecimal? = null
        var discountPercent: BigDecimal? = null
        var maxDiscountLimit: BigDecimal? = null
        var hasUsingMinPrice = false
        var usingMinPrice: BigDecimal? = null
        var pieceThreshold: Int? = null
        var usingStartDateTime: TorlanixDate? = null
        var usingEndDateTime: TorlanixDate? = null
        var isOnline = false
        var isOffline = false
        var ticketDisplayText: String? = null
        var isApplicableForSomeProducts = false
        var imgUrl: String? = null
        var customInfo: String? = null
        var crmShopMemberCardName: String? = null
        var hasNormalCoupon = false
        var exchangeLocationId: Long? = null
        var isExchangeLocation = false
        var exchangeChannelType: CouponManager.ExchangeCallback? = null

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
    val couponId = builder.couponId
    val cyteRoId = builder.cyteRoId
    val typeDef = builder.typeDef
    val cyteRoTypeDef = builder.cyteRoTypeDef
    val discountTypeDef = builder.discountTypeDef
    val discountPrice = builder.discountPrice
    val discountPercent = builder.discountPercent
    val maxDiscountLimit = builder.maxDiscountLimit
    val hasUsingMinPrice = builder.hasUsingMinPrice
    val usingMinPrice = builder.usingMinPrice
    val pieceThreshold = builder.pieceThreshold
    val usingStartDateTime = builder.usingStartDateTime
    val usingEndDateTime = builder.usingEndDateTime
    val isOnline = builder.isOnline
    val isOffline = builder.isOffline
    val ticketDisplayText = builder.ticketDisplayText
    val isApplicableForSomeProducts = builder.isApplicableForSomeProducts
    val imgUrl = builder.imgUrl
    val customInfo = builder.customInfo
    val crmShopMemberCardName = builder.crmShopMemberCardName
    val hasNormalCoupon = builder.hasNormalCoupon
    val exchangeLocationId = builder.exchangeLocationId
    val isExchangeLocation = builder.isExchangeLocation
    val exchangeChannelType = builder.exchangeChannelType
    private val endTime = builder.endTime
    private val firstDownload = builder.firstDownload

    val isCollectable: Boolean get() = status == CouponStatus.COLLECTABLE

    fun isExpired(): Boolean = endTime?.before(Date()) == true

    fun isFirstDownload(): Boolean = firstDownload
}
