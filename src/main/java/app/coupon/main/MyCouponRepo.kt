package app.coupon.main

import android.content.Context
import app.api2.CouponApiClient
import com.torlanix.base.config.AppConfig2
import com.torlanix.data.model.cytero.v2.MemberCoupon
import com.torlanix.module.coupon.uiv2.main.CouponV2Exception
import coupon.filter.model.SelectedCouponFilter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The member's collected coupons: fetched with a filter and kept by coupon and take. */
class MyCouponRepo(context: Context) {
    /** Where the collected coupons' analytics events take their names from. */
    class Tracker(val context: Context)

    val tracker = Tracker(context.applicationContext)
    private val coupons = LinkedHashMap<Pair<Long, Long>, MemberCoupon>()

    fun getCoupon(couponId: Long, couponSeqId: Long): MemberCoupon? = coupons[couponId to couponSeqId]

    /** The member's coupons from [offset] on that [filter] lets through, and how many it lets through in all. */
    suspend fun fetch(offset: Int, limit: Int, filter: SelectedCouponFilter): Pair<List<MemberCoupon>, Int> = withContext(Dispatchers.IO) {
        val response = CouponApiClient.getMemberCouponList(
            AppConfig2.getShopId(), AppConfig2.getMemberId(), offset, limit, filter.type, filter.typeId, filter.channel, 0L, filter.sort, emptyList()
        )
        if (response.returnCode != "API0001") throw CouponV2Exception(response.returnCode)
        if (offset == 0) coupons.clear()
        val list = response.data?.list.orEmpty()
        list.forEach { coupons[(it.coupon?.id ?: 0L) to it.couponSeqId] = it }
        list to (response.data?.totalCount ?: 0)
    }
}
