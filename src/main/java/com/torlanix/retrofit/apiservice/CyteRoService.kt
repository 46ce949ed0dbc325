package com.torlanix.retrofit.apiservice

import com.google.gson.annotations.SerializedName
import com.torlanix.data.model.cytero.ExchangePointCouponReturnCode
import couponmodel.Coupon2
import io.reactivex.Flowable
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** E-coupon calls of the web API host, as Flowables. */
class CyteRoService(private val api: Api) {

    interface Api {
        @GET("webapi/GetCyteRoPointList")
        fun getCyteRoPointList(@Query("shopId") shopId: Int): Call<ApiEnvelope<List<Coupon2>>>

        @POST("webapi/ExchangePointCoupon")
        fun exchangePointCoupon(@Body body: ExchangePointCouponRequest): Call<ExchangePointCouponReturnCode>
    }

    data class ExchangePointCouponRequest(
        @SerializedName("ShopId") val shopId: Int,
        @SerializedName("CyteRoId") val cyteRoId: Long,
        @SerializedName("Guid") val guid: String?,
        @SerializedName("Quantity") val quantity: Int?,
        @SerializedName("OuterLocationCode") val outerLocationCode: String?,
        @SerializedName("LocationName") val locationName: String?,
        @SerializedName("ExchangeChannel") val exchangeChannel: String?
    )

    fun getCyteRoPointList(shopId: Int): Flowable<ApiEnvelope<List<Coupon2>>> =
        api.getCyteRoPointList(shopId).toFlowable()

    fun exchangePointCoupon(
        shopId: Int, cyteRoId: Long, guid: String?, quantity: Int?,
        outerLocationCode: String?, locationName: String?, exchangeChannel: String?
    ): Flowable<ExchangePointCouponReturnCode> = api.exchangePointCoupon(
        ExchangePointCouponRequest(shopId, cyteRoId, guid, quantity, outerLocationCode, locationName, exchangeChannel)
    ).toFlowable()
}
