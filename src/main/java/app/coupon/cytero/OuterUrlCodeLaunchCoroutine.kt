/*
 * Fetches a single member coupon by id from the coupon API and emits its offline outer URL and
 * code on the main dispatcher. Any failure is logged when logError is set and is then sent to the
 * separate error emitter.
 */
package app.coupon.cytero

import app.api2.CouponApiClient
import logging.ErrorLogger
import com.torlanix.base.config.AppConfig
import com.torlanix.data.model.cytero.v2.CouponChannel
import com.torlanix.data.model.cytero.v2.CouponSort
import com.torlanix.data.model.cytero.v2.CouponType
import io.reactivex.SingleEmitter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun outerUrlCodeLaunchCoroutine(
        logError: Boolean,
        couponId: Long,
        emitter: SingleEmitter<Pair<String?, String?>>,
        errorEmitter: SingleEmitter<*>
) {
    try {
        val response = CouponApiClient.getMemberCouponList(
                AppConfig.ShopId,
                AppConfig.MemberId,
                0,
                1,
                CouponType.All,
                0L,
                CouponChannel.All,
                0L,
                CouponSort.UsingFarToClose,
                listOf(couponId) // 指定 coupon id 來拿，只需要 1 筆
        )

        // An empty or missing list gives a null coupon, which still succeeds with a pair of nulls.
        val coupon = response.data?.list?.getOrNull(0)

        withContext(Dispatchers.Main) {
            emitter.outerUrlCodeCoroutine(coupon)
        }
    } catch (e: Throwable) {
        if (logError) {
            ErrorLogger.log(e)
        }
        errorEmitter.onError(e)
    }
}
