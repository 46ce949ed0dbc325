/*
 * Holds one coupon as a fixed snapshot. Callers fill a mutable CouponBuilder field by field, and
 * build() copies each value into a new Coupon2, so later assignments to the builder do not change
 * a coupon that was already built. Some builder properties are aliases that write through to the
 * same fields, and the status alone decides whether the coupon can be collected.
 */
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
    /**
     * PRE_LOAD stays the status until one is set, and only COLLECTABLE makes isCollectable true.
     */
    enum class CouponStatus { PRE_LOAD, COLLECTABLE, COLLECTED, SOLD_OUT, BEFORE_USE_TIME, AFTER_COLLECT_TIME }

    class CouponBuilder {
        var id = 0L
        var title = ""
        var subTitle = ""
        var type = ""
        var code = ""
        /**
         * The setter is renamed for Java because it would otherwise share its JVM signature with
         * setStatus below, which returns the builder.
         */
        @set:JvmName("assignStatus")
        var status = CouponStatus.PRE_LOAD
        var endTime: Date? = null
        var isPointBased = false
        var canDraw = false
        var isDrawn = false
        var firstDownload = false

        /** The fields of an e-coupon list entry (CouponListBuilder); its id, name, discount type and end join the ones above. */
        var cyteRoId: Long
            get() = id
            set(value) { id = value }
        /**
         * Alias of title; a null name is stored as an empty string, so reading it back never gives
         * null.
         */
        var name: String?
            get() = title
            set(value) { title = value.orEmpty() }
        /**
         * Alias of type, with the same rule that null becomes an empty string.
         */
        var discountType: String?
            get() = type
            set(value) { type = value.orEmpty() }
        /**
         * Setting it also sets endTime from timeLong, which isExpired reads; setting null clears
         * endTime as well.
         */
        var endDateTime: TorlanixDate? = null
            set(value) {
                field = value
                endTime = value?.let { Date(it.timeLong) }
            }
        var cyteRoType: String? = null
        /** A member coupon's details, as the member's coupon list gives them. */
        var couponId = 0L
        var typeDef: String? = null
        var cyteRoTypeDef: String? = null
        var discountTypeDef: String? = null
        var maxDiscountLimit: BigDecimal? = null
        var customInfo: String? = null
        var crmShopMemberCardName: String? = null
        var couponType: String? = null
        var discountPrice: BigDecimal? = null
        var discountPercent: BigDecimal? = null
        var startDateTime: TorlanixDate? = null
        /**
         * Starts as a new TorlanixDate, not null, as usingEndDateTime does too.
         */
        var usingStartDateTime = TorlanixDate()
        var usingEndDateTime = TorlanixDate()
        var isOnline = false
        var isOffline = false
        var hasUsingMinPrice = false
        var usingMinPrice: BigDecimal? = null
        var totalCount = 0
        var ticketDisplayText: String? = null
        var imgUrl: String? = null
        var hasMemberTierLevel = false
        var pieceThreshold: Int? = null
        /**
         * This renamed setter, and the one on isApplicableForSomeProducts, avoid a JVM clash with
         * the builder-returning setters below.
         */
        @set:JvmName("assignUseDurationType")
        var useDurationType: String? = null
        @set:JvmName("assignApplicableForSomeProducts")
        var isApplicableForSomeProducts = false
        var slaveId = 0L
        var hasNormalCoupon = false
        var exchangeLocationId: Int? = null
        var isExchangeLocation = false
        var exchangeChannelType: CouponManager.ExchangeCallback? = null

        /**
         * Returns the builder, so Java callers can chain calls such as
         * setUseDurationType(..).setStatus(..).build().
         */
        fun setUseDurationType(type: String?) = apply { useDurationType = type }

        fun setApplicableForSomeProducts(applicable: Boolean) = apply { isApplicableForSomeProducts = applicable }

        fun setStatus(status: CouponStatus) = apply { this.status = status }

        /**
         * Each call makes a new Coupon2 from the builder's values at that moment.
         */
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
    /**
     * Read through the alias, so it always equals id.
     */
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
    /**
     * Kept private: this value is seen only through isExpired().
     */
    private val endTime = builder.endTime
    private val firstDownload = builder.firstDownload

    val isCollectable: Boolean get() = status == CouponStatus.COLLECTABLE

    /**
     * A null end time counts as not expired. The comparison uses the clock at the moment of the
     * call, so the same coupon can turn expired later.
     */
    fun isExpired(): Boolean = endTime?.before(Date()) == true

    fun isFirstDownload(): Boolean = firstDownload
}
