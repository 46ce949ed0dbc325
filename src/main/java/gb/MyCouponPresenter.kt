/*
 * On refresh, maps the presenter's coupon type to the API's type and fetches the first page of
 * member coupons inside a Flowable scheduled by RxCallHelper. It hands the list or the error to
 * the data source. The subscription joins the shared CompositeDisposable, so its owner can cancel
 * it.
 */
package gb

import app.api2.CouponApiClient
import app.launch.RxCallHelper
import com.torlanix.base.config.AppConfig2
import com.torlanix.base.config.CouponType2
import com.torlanix.data.model.cytero.v2.CouponChannel
import com.torlanix.data.model.cytero.v2.CouponSort
import com.torlanix.data.model.cytero.v2.CouponType
import com.torlanix.module.coupon.service.CouponManager
import com.torlanix.module.coupon.service.CouponService
import com.torlanix.module.coupon.uiv2.main.CouponV2Exception
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.runBlocking

/** Loads the member's coupons of [couponType] into [dataSource] on each [refresh]. */
class MyCouponPresenter(
    val couponManager: CouponManager,
    val dataSource: CouponDataSource,
    @JvmField val compositeDisposable: CompositeDisposable,
    val couponType: CouponType2,
    val couponService: CouponService
) {
    fun refresh() {
        // Gift and shipping map to their own API types; any other CouponType2 asks for all types.
        val type = when (couponType) {
            CouponType2.GIFT_COUPON -> CouponType.Gift
            CouponType2.SHIPPING_COUPON -> CouponType.Shipping
            else -> CouponType.All
        }
        val call = Flowable.fromCallable {
            // runBlocking bridges the suspend API call into the callable and blocks whichever
            // thread the Flowable runs on.
            val response = runBlocking {
                CouponApiClient.getMemberCouponList(
                    AppConfig2.getShopId(), AppConfig2.getMemberId(), 0, PAGE_SIZE, type, 0L, CouponChannel.All, 0L, CouponSort.UsingCloseToFar, emptyList()
                )
            }
            // Any code other than API0001 becomes an error, so showError gets a CouponV2Exception
            // carrying that code.
            if (response.returnCode != "API0001") throw CouponV2Exception(response.returnCode)
            // A null data or list yields an empty list, not an error.
            response.data?.list.orEmpty()
        }
        compositeDisposable.add(RxCallHelper.applySchedulers(call).subscribe(dataSource::showCoupons, dataSource::showError))
    }

    companion object {
        /**
         * Only one page from offset 0 is requested, so coupons past the 50th are never loaded.
         */
        const val PAGE_SIZE = 50
    }
}
