package com.torlanix.module.coupon.service

import android.content.SharedPreferences
import app.api.ApiErrorCode
import app.coupon.cytero.CategoryListExtractor
import app.coupon.cytero.CyteRoDetailMapper
import app.coupon.cytero.CyteRoProductListMapper
import app.coupon.cytero.CyteRoStatusRepository
import app.launch.RxCallHelper
import com.torlanix.base.config.AppConfig2
import com.torlanix.base.config.CouponType2
import com.torlanix.data.model.category.Category
import com.torlanix.data.model.cytero.CyteRoDetail
import com.torlanix.data.model.cytero.CyteRoListItem
import com.torlanix.data.model.cytero.CyteRoMemberCyteRoStatusList
import com.torlanix.data.model.cytero.CyteRoStatusList
import com.torlanix.data.model.cytero.CyteRoProductList
import com.torlanix.retrofit.TorlaNixApiClient
import com.torlanix.retrofit.apiservice.ApiEnvelope
import io.reactivex.Flowable
import io.reactivex.Single
import launch.UserSession
import cytero.cache.CyteRoCache

/** Coupon calls of one screen: the member's coupon session, its cache, status lookups and page size. */
class CouponService(
    val couponManager: CouponManager,
    val cache: CyteRoCache,
    val statusRepository: CyteRoStatusRepository,
    val pageSize: Int,
    val session: UserSession
) {
    val apiHelper get() = couponManager.apiHelper
    val shopId get() = couponManager.shopId
    /** The coupon settings the device keeps; one it lacks reads as "". */
    inner class Preferences {
        fun getString(key: String): String = cache.prefs.getString(key, null).orEmpty()
    }

    val preferences = Preferences()

    /** The settings store the coupon product screen keeps its one-time flags in. */
    inner class Storage {
        val sharedPreferences: SharedPreferences get() = cache.prefs
    }

    val storage = Storage()

    /** The member's collection ids once fetched; empty until then. */
    var memberCollectionIds: List<String> = emptyList()

    /** The platform a coupon is taken on, sent with each take. */
    val platformId: String get() = "AndroidApp"

    val memberId: Long get() = AppConfig2.getMemberId().toLongOrNull() ?: 0L

    /** The ids of [list]'s coupons as one status lookup sends them: comma-separated, in list order. */
    fun buildCouponIds(list: List<CyteRoListItem>): String = list.joinToString(",") { it.id.toString() }

    /**
     * The coupon [couponId]'s detail at store [storeId] (0: any). Fails with [GetCouponDetailException]:
     * EMPTY when the server holds no such coupon, MESSAGE with the server's text when it refuses.
     */
    fun getCyteRoDetail(couponId: Long, storeId: Long): Single<CyteRoDetail> =
        RxCallHelper.applySchedulers(TorlaNixApiClient.instance.cyteRoService.getCyteRoDetail(shopId, couponId, storeId))
            .doOnError(apiHelper.errorHandler)
            .map(CyteRoDetailMapper(DetailFunction()))
            .cast(CyteRoDetail::class.java)
            .singleOrError()

    /** The coupon detail a detail answer carries; fails as [getCyteRoDetail] tells. */
    class DetailFunction : (ApiEnvelope<CyteRoDetail>) -> CyteRoDetail {
        override fun invoke(it: ApiEnvelope<CyteRoDetail>): CyteRoDetail {
            if (ApiErrorCode.API0001.toString() != it.returnCode) throw GetCouponDetailException(GetCouponDetailException.Kind.MESSAGE, it.message)
            return it.data ?: throw GetCouponDetailException(GetCouponDetailException.Kind.EMPTY)
        }
    }

    /** The product categories coupon [couponId] applies to at seller [sellerId]; none when the server refuses. */
    fun getProductCategoryListSingle(couponId: Long, sellerId: Int): Flowable<List<Category>> =
        RxCallHelper.applySchedulers(TorlaNixApiClient.instance.cyteRoService.getCyteRoProductCategoryList(sellerId, couponId))
            .doOnError(apiHelper.errorHandler)
            .map(CategoryListExtractor)

    /** Page [page] of the products coupon [couponId] applies to at seller [sellerId]; an empty list when the server refuses. */
    fun getProductListSingle(memberId: Long, couponId: Long, page: Int, pageSize: Int, sortType: Int, sellerId: Int): Single<CyteRoProductList?> =
        RxCallHelper.applySchedulers(TorlaNixApiClient.instance.cyteRoService.getCyteRoProductList(sellerId, couponId, memberId, page, pageSize, sortType))
            .doOnError(apiHelper.errorHandler)
            .map(CyteRoProductListMapper)
            .singleOrError()

    /**
     * Takes coupon [couponId] of [type] for the member (a point coupon by exchanging its points) and
     * emits the title to show, none; fails with [CollectCouponException] carrying the server's text.
     */
    fun loadCodes(couponId: Long, isPointBased: Boolean, type: CouponType2): Flowable<String> {
        val service = TorlaNixApiClient.instance.cyteRoService
        val call = if (isPointBased) {
            service.exchangePointCoupon(shopId, couponId, apiHelper.guid, null, null, null, CouponManager.ExchangeCallback.Online.name).map { it.returnCode to it.message }
        } else {
            service.setMemberCyteRoByCyteRoId(couponId, apiHelper.guid, platformId, type.value).map { it.returnCode to it.message }
        }
        return RxCallHelper.applySchedulers(call)
            .doOnError(apiHelper.errorHandler)
            .map { (returnCode, message) ->
                if (ApiErrorCode.API0001.toString() != returnCode) throw CollectCouponException(message)
                ""
            }
    }

    /** The member's status for coupon [couponId] of [type]: an untaken status when the member holds none. */
    @Suppress("UNCHECKED_CAST")
    fun getMemberCyteRoStatus(couponId: Long, storeId: Long, type: CouponType2): Single<CyteRoMemberCyteRoStatusList> =
        (statusRepository.fetchStatusList(couponId.toString(), 0L, pageSize, type.value, memberId) as Flowable<ApiEnvelope<List<CyteRoMemberCyteRoStatusList>>>)
            .map { envelope ->
                envelope.data.orEmpty()
                    .firstOrNull { it.cyteRoId == couponId } ?: CyteRoMemberCyteRoStatusList(couponId)
            }
            .singleOrError()

    companion object {
        /** The last coupon status list loaded, shared by the screens that read it; null until one is. */
        @JvmField
        var cyteRoStatusList: CyteRoStatusList? = null

        /** The shared status list of a member who holds none of the coupons asked about. */
        @JvmField
        val emptyStatusList = CyteRoStatusList()
    }
}
