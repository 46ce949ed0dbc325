/*
 * Coupon detail and coupon use calls on the second API host, as suspend functions returning
 * Retrofit responses that callers check themselves.
 */
package com.torlanix.retrofit.apiservice

import com.torlanix.data.model.php.PhpCouponList
import com.torlanix.data.model.php.PhpCouponTakeResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** Retrofit service of the second API host (host.api2). */
interface Api2Service {
    @GET("webapi/GetShopCouponDetail")
    suspend fun getShopCouponDetail(@Query("couponId") couponId: Long): Response<PhpCouponList>

    /**
     * A null latitude or longitude is left out of the query, because Retrofit skips null query
     * values.
     */
    @POST("webapi/UseShopCoupon")
    suspend fun useShopCoupon(@Query("couponId") couponId: Long, @Query("latitude") latitude: Double?, @Query("longitude") longitude: Double?): Response<PhpCouponTakeResponse>
}
