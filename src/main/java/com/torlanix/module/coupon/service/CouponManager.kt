package com.torlanix.module.coupon.service

import app.launch.AppMigrationPrefs
import com.torlanix.data.model.cytero.CyteRoDetail
import com.torlanix.data.model.cytero.CyteRoMemberCyteRoStatusList
import couponmodel.Coupon2
import java.util.Date
import com.torlanix.base.config.AppConfig
import com.torlanix.base.config.AppConfig2
import cytero.cache.CyteRoCache
import io.reactivex.functions.Consumer
import logging.ErrorLogger
import w3.CouponTypeDef

/**
 * The member's coupon session: the shop it works for, the ids sent with coupon calls and the
 * exchange channels a point coupon can be taken through.
 */
class CouponManager(val prefs: AppMigrationPrefs, val cache: CyteRoCache) {

    /** Which channel a point exchange is made for; its name is sent to the server. */
    enum class ExchangeCallback { All, Online, Offline }

    /** The coupons a reload takes. */
    enum class Type { All }

    /** Ids sent with coupon calls, and the error hook every call logs through. */
    inner class ApiHelper {
        val guid: String get() = cache.prefs.getString("com.torlanix.app.guid", null).orEmpty()
        val memberCode: String get() = AppConfig2.getMemberId()
        val token: String get() = AppConfig.getToken()
        val errorConsumer = Consumer<Throwable> { ErrorLogger.log(it) }
        val errorHandler get() = errorConsumer
    }

    val apiHelper = ApiHelper()

    val shopId: Int get() = AppConfig2.getShopId()

    /**
     * The coupon screens' view of [detail] with the member's [status] at [now]: taken when the
     * status says so; [title] and [subtitle], when given, show in place of the detail's coupon name and
     * description. [source] and [tags] are not shown.
     */
    fun toCoupon(detail: CyteRoDetail, status: CyteRoMemberCyteRoStatusList?, now: Date, source: String?, title: String?, subtitle: String?, tags: List<String>): Coupon2 =
        Coupon2().apply {
            id = detail.id
            cyteRoId = detail.id
            couponId = detail.id
            exchangeCouponId = detail.id
            shopId = this@CouponManager.shopId.toLong()
            this.name = title ?: detail.couponName ?: detail.title
            description = subtitle ?: detail.description
            exchangePoint = detail.exchangePoint
            typeDef = when {
                detail.exchangePoint > 0 -> TYPE_POINT_EXCHANGE
                detail.IsOnline -> TYPE_ONLINE
                else -> TYPE_OFFLINE
            }
            startDate = detail.startDateTime
            endDate = detail.endDateTime
            remainingQty = detail.quantity
            isTransferable = detail.isTransferable
            useChannel = if (detail.IsOnline) couponenum.CouponChannel.All else couponenum.CouponChannel.App
            isCollected = status?.isTaken == true
            exchangeLocationId = status?.ExchangeLocationId
            exchangeRecordId = status?.exchangeRecordId
            unavailable = detail.endDateTime?.let { it.timeLong < now.time } ?: false
            shippingDiscountType = detail.shippingDiscountType
            maxDiscountLimit = detail.maxDiscountLimit
            shippingMethodText = detail.shippingMethodText
            isPriceThreshold = detail.isPriceThreshold
            thresholdPrice = detail.thresholdPrice
            pieceThreshold = detail.pieceThreshold
        }

    /**
     * The coupon product screen's view of [detail] with the member's [status] at [now]: collected
     * when the status says so, else before its start, past its end, collectable while any are left or
     * sold out. Its code kind is point for a point coupon, code for one with a serial number, else no
     * code; a popular giveaway is drawn once [memberCollectionIds] hold it. [title] and [subtitle], when
     * given, show in place of the coupon's name and description; [source] is not shown.
     */
    fun buildCoupon(detail: CyteRoDetail, status: CyteRoMemberCyteRoStatusList?, now: Date, source: String?, title: String?, subtitle: String?, memberCollectionIds: List<String>): ra.Coupon2 =
        ra.Coupon2.CouponBuilder().apply {
            id = detail.id
            this.title = title ?: detail.couponName ?: detail.title.orEmpty()
            subTitle = subtitle ?: detail.description.orEmpty()
            type = detail.discountTypeDef.orEmpty()
            code = when {
                detail.exchangePoint > 0 -> CouponTypeDef.POINT
                detail.sn.isNotEmpty() -> CouponTypeDef.CODE
                else -> CouponTypeDef.NO_CODE
            }.getTypeDef()
            endTime = detail.endDateTime?.let { Date(it.timeLong) }
            isPointBased = detail.exchangePoint > 0
            canDraw = detail.isPopularGiveaway
            isDrawn = detail.id.toString() in memberCollectionIds
            setStatus(when {
                status?.isTaken == true -> ra.Coupon2.CouponStatus.COLLECTED
                detail.startDateTime?.let { it.timeLong > now.time } == true -> ra.Coupon2.CouponStatus.BEFORE_USE_TIME
                detail.endDateTime?.let { it.timeLong < now.time } == true -> ra.Coupon2.CouponStatus.AFTER_COLLECT_TIME
                detail.quantity > 0 -> ra.Coupon2.CouponStatus.COLLECTABLE
                else -> ra.Coupon2.CouponStatus.SOLD_OUT
            })
        }.build()

    /**
     * The status of a list entry at [now]: taken when the member holds it ([status]), else before its
     * take window ([startTime] to [endTime]) opens, after it closes, takeable while any is left and the
     * member's tier matches, else none to take. The type, the use window, the source and [isGift] don't
     * change it.
     */
    fun getCouponStatus(typeDef: String?, startTime: Long, endTime: Long, usingStartTime: Long, usingEndTime: Long, hasRemained: Boolean,
                        status: CyteRoMemberCyteRoStatusList?, now: Date, source: String, isTierMatched: Boolean, isGift: Boolean): ra.Coupon2.CouponStatus = when {
        status != null && (status.isTaken || status.HasNormalCoupon) -> ra.Coupon2.CouponStatus.COLLECTED
        startTime > now.time -> ra.Coupon2.CouponStatus.BEFORE_USE_TIME
        endTime < now.time -> ra.Coupon2.CouponStatus.AFTER_COLLECT_TIME
        hasRemained && isTierMatched -> ra.Coupon2.CouponStatus.COLLECTABLE
        else -> ra.Coupon2.CouponStatus.SOLD_OUT
    }

    companion object {
        const val TYPE_ONLINE = "online"
        const val TYPE_OFFLINE = "offline"
        const val TYPE_POINT_EXCHANGE = "pointexchange"

        @JvmStatic fun isPointExchangeType(typeDef: String?) = TYPE_POINT_EXCHANGE.equals(typeDef, true)
        @JvmStatic fun isOnlineType(typeDef: String?) = TYPE_ONLINE.equals(typeDef, true)
        @JvmStatic fun isOfflineType(typeDef: String?) = TYPE_OFFLINE.equals(typeDef, true)

        /** Point-exchange coupons are left out of the coupon lists: they have their own page, the point exchange list. */
        @JvmStatic fun isExcludedCouponType(typeDef: String?) = isPointExchangeType(typeDef)

        @JvmStatic fun isNoCodeType(code: String?) = CouponTypeDef.NO_CODE.getTypeDef().equals(code, true)
        @JvmStatic fun isCodeType(code: String?) = CouponTypeDef.CODE.getTypeDef().equals(code, true)
        @JvmStatic fun isPointType(code: String?) = CouponTypeDef.POINT.getTypeDef().equals(code, true)

        /** The use dialog's line under its message: [coupon]'s name and the day it can be used until. */
        @JvmStatic fun getDialogTitle(context: android.content.Context, coupon: Coupon2): String =
            listOfNotNull(coupon.name, coupon.endDate?.let { context.getString(couponres.CouponResString.coupon_list_item_use_end_time,
                java.text.SimpleDateFormat("yyyy/MM/dd", java.util.Locale.getDefault()).format(Date(it.timeLong))) }).joinToString("\n")

        /** The exchange channel [mode] names, or null for none. */
        @JvmStatic fun parseUseCouponAssume(mode: String?) = ExchangeCallback.values().firstOrNull { it.name == mode }

        @JvmStatic fun parseExchangeChannelType(type: String?) = parseUseCouponAssume(type)
        /** The exchange channel a member's copy names, or null for none. */
        @JvmStatic fun toExchangeChannelType(type: String?) = parseUseCouponAssume(type)
    }
}
