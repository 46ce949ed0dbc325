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

/**
 * The member's coupon session: the shop it works for, the ids sent with coupon calls and the
 * exchange channels a point coupon can be taken through.
 */
class CouponManager(val prefs: AppMigrationPrefs, val cache: CyteRoCache) {

    /** Which channel a point exchange is made for; its name is sent to the server. */
    enum class ExchangeCallback { All, Online, Offline }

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
            isCollected = status?.isTaken == true
            exchangeLocationId = status?.ExchangeLocationId
            exchangeRecordId = status?.exchangeRecordId
            unavailable = detail.endDateTime?.let { it.timeLong < now.time } ?: false
        }

    companion object {
        const val TYPE_ONLINE = "online"
        const val TYPE_OFFLINE = "offline"
        const val TYPE_POINT_EXCHANGE = "pointexchange"

        @JvmStatic fun isPointExchangeType(typeDef: String?) = TYPE_POINT_EXCHANGE.equals(typeDef, true)
        @JvmStatic fun isOnlineType(typeDef: String?) = TYPE_ONLINE.equals(typeDef, true)
        @JvmStatic fun isOfflineType(typeDef: String?) = TYPE_OFFLINE.equals(typeDef, true)

        /** The exchange channel [mode] names, or null for none. */
        @JvmStatic fun parseUseCouponAssume(mode: String?) = ExchangeCallback.values().firstOrNull { it.name == mode }
    }
}
