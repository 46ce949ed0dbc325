package coupon.list2

import android.content.Context
import app.api2.ComposeNodeEmitter
import app.coupon.CollectingCouponStatus
import app.coupon.CouponListApiEntity
import com.torlanix.base.config.AppConfig2
import com.torlanix.data.model.cytero.v2.CouponType
import com.torlanix.retrofit.TorlaNixApiClient
import coupon.filter.model.SelectedCouponFilter
import app.util.PagingFetcher
import kotlinx.coroutines.CoroutineDispatcher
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

    /** The coupon the member picked from a dialog, for the coupon list it opens. */
    class SelectionState(var selectedCouponId: Long? = null)

    val selectionState = SelectionState()
    private val entities = LinkedHashMap<Long, CouponListApiEntity>()

    fun getCouponEntity(couponId: Long): CouponListApiEntity? = entities[couponId]

    /** The page fetches' IO dispatcher ([CouponListFetchCoroutine]). */
    class IoDispatchers(val io: CoroutineDispatcher = Dispatchers.IO)

    val dispatchers = IoDispatchers()
    val appConfig = AppConfig2
    val webApiClient = ComposeNodeEmitter

    /** All the coupons that [filter] lets through, fetched [pageSize] at a time; those fetched before are forgotten. */
    suspend fun fetch(pageSize: Int, filter: SelectedCouponFilter): List<CouponListApiEntity> {
        val coupons = PagingFetcher(pageSize).fetchAll { CouponListFetchCoroutine(this@CouponListRepo, filter)(this, it) }
        entities.clear()
        return coupons.map { CouponListApiEntity(it, true, it.isAvailable, true).also { entity -> entities[it.id] = entity } }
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
