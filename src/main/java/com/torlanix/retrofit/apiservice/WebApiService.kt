package com.torlanix.retrofit.apiservice

import com.torlanix.data.model.brivanor.TotalBalancePointData
import com.torlanix.data.model.newo2o.LocationDetailListRequest
import com.torlanix.data.model.newo2o.LocationDetailListResponse
import com.torlanix.data.model.newo2o.RefundCyteRoExPointToggleResponse
import com.torlanix.data.model.shoppingcart.v4.PayTypeChannelListResponse
import io.reactivex.Flowable
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** Web API host calls that are read as Flowables. */
class WebApiService(private val api: Api) {

    interface Api {
        @GET("webapi/GetLoyaltyPoints")
        fun getLoyaltyPoints(@Query("shopId") shopId: Int, @Query("memberCardCode") memberCardCode: String?): Call<ApiEnvelope<TotalBalancePointData>>

        @GET("webapi/GetPayTypeChannelList")
        fun getPayTypeChannelList(@Query("shopId") shopId: Int): Call<PayTypeChannelListResponse>

        @GET("webapi/GetRefundCyteRoExchangePointEnabled")
        fun getRefundCyteRoExchangePointEnabled(@Query("shopId") shopId: Int): Call<RefundCyteRoExPointToggleResponse>

        @POST("webapi/GetLocationDetailList")
        fun getLocationDetailList(@Body request: LocationDetailListRequest): Call<LocationDetailListResponse>
    }

    fun getLoyaltyPoints(shopId: Int, memberCardCode: String?): Flowable<ApiEnvelope<TotalBalancePointData>> =
        api.getLoyaltyPoints(shopId, memberCardCode).toFlowable()

    fun getPayTypeChannelList(shopId: Int): Flowable<PayTypeChannelListResponse> = api.getPayTypeChannelList(shopId).toFlowable()

    fun getRefundCyteRoExchangePointEnabled(shopId: Int): Flowable<RefundCyteRoExPointToggleResponse> =
        api.getRefundCyteRoExchangePointEnabled(shopId).toFlowable()

    fun getLocationDetailList(request: LocationDetailListRequest): Flowable<LocationDetailListResponse> =
        api.getLocationDetailList(request).toFlowable()
}
