/*
 * Sends shop coupon detail and coupon use calls to one shared Api2Service, and passes each result
 * through ApiResponseHandler.handleResponse.
 */
package app.api2

import com.torlanix.retrofit.apiservice.Api2Service

object O2OCouponApiClient {

    /**
     * Must be assigned before either call, or reading it throws.
     */
    lateinit var api2Service: Api2Service

    suspend fun getShopCouponDetail(couponId: Long) =
        ApiResponseHandler.handleResponse(api2Service.getShopCouponDetail(couponId))

    suspend fun verifyShopCoupon(couponId: Long, latitude: Double?, longitude: Double?) =
        ApiResponseHandler.handleResponse(
            api2Service.useShopCoupon(
                couponId,
                latitude,
                longitude,
            )
        )
}
