package coupon.list2

import android.content.Context
import app.api2.WebApiClient
import app.coupon.CollectingCouponStatus
import app.coupon.CouponListApiEntity
import com.torlanix.base.config.AppConfig2
import com.torlanix.data.model.cytero.v2.CouponType
import com.torlanix.module.coupon.uiv2.main.CouponV2Exception
import com.torlanix.retrofit.TorlaNixApiClient
import coupon.filter.model.SelectedCouponFilter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The shop's coupons for the coupon centre: fetches them page by page with a filter, keeps what it
 * fetched by id, and takes a coupon for the member.
 */
class CouponListRepo(context: Context) {
    /** Where the list's analytics events take their names from. */
    class Tracker(val context: Context)

    val tracker = Tracker(context.applicationContext)
    private val entities = LinkedHashMap<Long, CouponListApiEntity>()

    fun getCouponEntity(couponId: Long): CouponListApiEntity? = entities[couponId]

    /** The coupons from [offset] on that [filter] lets through; the first page forgets the ones fetched before. */
    suspend fun fetch(offset: Int, limit: Int, filter: SelectedCouponFilter): List<CouponListApiEntity> = withContext(Dispatchers.IO) {
        val response = WebApiClient.webCdnService.getCouponList(
            AppConfig2.getShopId(), offset, limit, offset / limit + 1, filter.type.value, filter.typeId,
            filter.channel.value, 0L, filter.sort.value
        ).body()
        if (response?.returnCode != "API0001") throw CouponV2Exception(response?.returnCode)
        if (offset == 0) entities.clear()
        response.data?.list.orEmpty().map {
            CouponListApiEntity(it, true, it.isAvailable, true).also { entity -> entities[it.id] = entity }
        }
    }

    /** Takes coupon [couponId] for the member: [CollectingCouponStatus.Success] with the server's message, or [CollectingCouponStatus.Failed]. */
    suspend fun takeCoupon(couponId: Long): CollectingCouponStatus = withContext(Dispatchers.IO) {
        val coupon = entities[couponId]?.coupon
        val result = TorlaNixApiClient.instance.cyteRoService.setMemberCyteRoByCyteRoId(couponId, null, "AndroidApp", "All").blockingFirst()
        if (result?.returnCode == "API0001") {
            CollectingCouponStatus.Success(coupon?.couponType ?: CouponType.All, coupon?.startDateTime ?: 0L, result.message.orEmpty())
        } else {
            CollectingCouponStatus.Failed(result?.message.orEmpty())
        }
    }
}
