package app.coupon.main

import android.content.Context
import app.api2.CouponApiClient
import com.torlanix.data.model.cytero.v2.MemberCoupon
import coupon.filter.model.SelectedCouponFilter
import app.util.PagingFetcher

/** The member's collected coupons: fetched with a filter and kept by coupon and take. */
class MyCouponRepo(context: Context) {
    /** Where the collected coupons' analytics events take their names from. */
    class Tracker(val context: Context)

    val tracker = Tracker(context.applicationContext)
    private val coupons = LinkedHashMap<Pair<Long, Long>, MemberCoupon>()

    fun getCoupon(couponId: Long, couponSeqId: Long): MemberCoupon? = coupons[couponId to couponSeqId]

    /** Keeps the last error a page fetch ([FetchMyCouponResultLambda]) reported. */
    class ErrorHandler {
        @Volatile var error: Throwable? = null
        val callback: (Throwable) -> Unit = { error = it }
    }

    val errorHandler = ErrorHandler()
    val couponService = CouponApiClient

    /** All the member's coupons that [filter] lets through, fetched [pageSize] at a time, and how many they are; a page that failed throws its error. */
    suspend fun fetch(pageSize: Int, filter: SelectedCouponFilter): Pair<List<MemberCoupon>, Int> {
        errorHandler.error = null
        val list = PagingFetcher(pageSize).fetchAll { FetchMyCouponResultLambda(this@MyCouponRepo, filter)(this, it) }
        errorHandler.error?.let { throw it }
        coupons.clear()
        list.forEach { coupons[(it.coupon?.id ?: 0L) to it.couponSeqId] = it }
        return list to list.size
    }
}
