/*
 * Adapts a Call-based Retrofit interface to RxJava. The nested Api declares each endpoint, and
 * each public method passes its arguments unchanged to the matching Api method and converts the
 * resulting Call with toFlowable. The Api instance is injected through the constructor, so the
 * host and client setup come from whoever builds it.
 */
package com.torlanix.retrofit.apiservice

import com.torlanix.data.model.brivanor.MemberInfoData
import com.torlanix.data.model.brivanor.MembershipCardMeta
import com.torlanix.data.model.brivanor.TotalBalancePointData
import com.torlanix.data.model.brivanor.TransactionLinkEnableResult
import com.torlanix.data.model.brivanor.TransactionReturnCode
import com.torlanix.data.model.brivanor.VIPMemberDisplaySettings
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

    /**
     * Retrofit sends nothing when these methods are called; a request starts only when the
     * returned Call is executed or enqueued.
     */
    interface Api {
        /**
         * memberCardCode is nullable and left out of the URL when null; the response is wrapped in
         * ApiEnvelope, unlike the other calls here.
         */
        @GET("webapi/GetLoyaltyPoints")
        fun getLoyaltyPoints(@Query("shopId") shopId: Int, @Query("memberCardCode") memberCardCode: String?): Call<ApiEnvelope<TotalBalancePointData>>

        /**
         * Paging is by startIndex and maxCount, both always sent; memberCardCode follows the same
         * omit-when-null rule as getLoyaltyPoints.
         */
        @GET("webapi/GetTransaction")
        fun getTransaction(@Query("shopId") shopId: Int, @Query("startIndex") startIndex: Int, @Query("maxCount") maxCount: Int,
                           @Query("memberCardCode") memberCardCode: String?): Call<TransactionReturnCode>

        @GET("webapi/GetIsTransactionLinkEnable")
        fun getIsTransactionLinkEnable(@Query("shopId") shopId: Int): Call<TransactionLinkEnableResult>

        @GET("webapi/GetVIPMemberDisplaySettings")
        fun getVIPMemberDisplaySettings(@Query("shopId") shopId: Int): Call<VIPMemberDisplaySettings>

        @GET("webapi/GetMemberInfo")
        fun getMemberInfo(@Query("shopId") shopId: Int): Call<MemberInfoData>

        @GET("webapi/GetMemberCardMeta")
        fun getMemberCardMetas(@Query("shopId") shopId: Int): Call<MembershipCardMeta>

        @GET("webapi/GetPayTypeChannelList")
        fun getPayTypeChannelList(@Query("shopId") shopId: Int): Call<PayTypeChannelListResponse>

        @GET("webapi/GetRefundCyteRoExchangePointEnabled")
        fun getRefundCyteRoExchangePointEnabled(@Query("shopId") shopId: Int): Call<RefundCyteRoExPointToggleResponse>

        /**
         * The only POST here: its filters travel as a JSON body instead of as query parameters.
         */
        @POST("webapi/GetLocationDetailList")
        fun getLocationDetailList(@Body request: LocationDetailListRequest): Call<LocationDetailListResponse>
    }

    /**
     * Keeps the ApiEnvelope wrapper in the emitted type, so subscribers unwrap it themselves.
     */
    fun getLoyaltyPoints(shopId: Int, memberCardCode: String?): Flowable<ApiEnvelope<TotalBalancePointData>> =
        api.getLoyaltyPoints(shopId, memberCardCode).toFlowable()

    /** One page of the member's point transactions, from [startIndex], for the card [memberCardCode] (null: the default). */
    fun getTransaction(shopId: Int, startIndex: Int, maxCount: Int, memberCardCode: String?): Flowable<TransactionReturnCode> =
        api.getTransaction(shopId, startIndex, maxCount, memberCardCode).toFlowable()

    /**
     * Each one-line wrapper below passes shopId straight through; none of them reads a shop id
     * from configuration, unlike parts of ShopApiService.
     */
    fun getIsTransactionLinkEnable(shopId: Int): Flowable<TransactionLinkEnableResult> = api.getIsTransactionLinkEnable(shopId).toFlowable()

    fun getVIPMemberDisplaySettings(shopId: Int): Flowable<VIPMemberDisplaySettings> = api.getVIPMemberDisplaySettings(shopId).toFlowable()

    fun getMemberInfo(shopId: Int): Flowable<MemberInfoData> = api.getMemberInfo(shopId).toFlowable()

    fun getMemberCardMetas(shopId: Int): Flowable<MembershipCardMeta> = api.getMemberCardMetas(shopId).toFlowable()

    fun getPayTypeChannelList(shopId: Int): Flowable<PayTypeChannelListResponse> = api.getPayTypeChannelList(shopId).toFlowable()

    fun getRefundCyteRoExchangePointEnabled(shopId: Int): Flowable<RefundCyteRoExPointToggleResponse> =
        api.getRefundCyteRoExchangePointEnabled(shopId).toFlowable()

    /**
     * Passes the request object through untouched, so the caller owns building its fields.
     */
    fun getLocationDetailList(request: LocationDetailListRequest): Flowable<LocationDetailListResponse> =
        api.getLocationDetailList(request).toFlowable()
}
