package com.torlanix.module.coupon.service

import app.launch.AppMigrationPrefs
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
}
