package com.torlanix.module.coupon.service

import app.api.ApiErrorCode
import app.coupon.cytero.CyteRoStatusRepository
import app.launch.RxCallHelper
import com.torlanix.base.config.AppConfig2
import com.torlanix.base.config.CouponType2
import com.torlanix.data.model.cytero.CyteRoDetail
import com.torlanix.data.model.cytero.CyteRoMemberCyteRoStatusList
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

    /** The platform a coupon is taken on, sent with each take. */
    val platformId: String get() = "AndroidApp"

    val memberId: Long get() = AppConfig2.getMemberId().toLongOrNull() ?: 0L

    /**
     * The coupon [couponId]'s detail at store [storeId] (0: any). Fails with [GetCouponDetailException]:
     * EMPTY when the server holds no such coupon, MESSAGE with the server's text when it refuses.
     */
    fun getCyteRoDetail(couponId: Long, storeId: Long): Single<CyteRoDetail> =
        RxCallHelper.applySchedulers(TorlaNixApiClient.instance.cyteRoService.getCyteRoDetail(shopId, couponId, storeId))
            .doOnError(apiHelper.errorHandler)
            .map {
                if (ApiErrorCode.API0001.toString() != it.returnCode) throw GetCouponDetailException(GetCouponDetailException.Kind.MESSAGE, it.message)
                it.data ?: throw GetCouponDetailException(GetCouponDetailException.Kind.EMPTY)
            }
            .singleOrError()

    /** The member's status for coupon [couponId] of [type]: an untaken status when the member holds none. */
    @Suppress("UNCHECKED_CAST")
    fun getMemberCyteRoStatus(couponId: Long, storeId: Long, type: CouponType2): Single<CyteRoMemberCyteRoStatusList> =
        (statusRepository.fetchStatusList(couponId.toString(), 0L, pageSize, type.value, memberId) as Flowable<ApiEnvelope<List<CyteRoMemberCyteRoStatusList>>>)
            .map { envelope ->
                envelope.data.orEmpty()
                    .firstOrNull { it.cyteRoId == couponId } ?: CyteRoMemberCyteRoStatusList(couponId)
            }
            .singleOrError()
}
