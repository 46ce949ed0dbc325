package com.torlanix.retrofit.apiservice

import com.torlanix.data.model.php.PhpCouponList
import com.torlanix.data.model.php.PhpCouponTakeResponse
import io.reactivex.Flowable
import retrofit2.http.POST
import retrofit2.http.Query

/** Retrofit service of the shop coupon endpoints on the web host (host.web), Rx style. */
interface PhpApi {
    @POST("webapi/TakeCoupon")
    fun takeCoupon(@Query("couponId") couponId: Long, @Query("shopId") shopId: Int): Flowable<PhpCouponTakeResponse>

    @POST("webapi/CouponDetail")
    fun couponDetail(@Query("couponId") couponId: Long): Flowable<PhpCouponList>
}
