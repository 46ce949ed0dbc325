/*
 * Turns the web API's e-coupon endpoints into Flowables. Each wrapper method builds a request body
 * where needed, calls the matching Api method and passes the Call to toFlowable. The request runs
 * on the subscribing thread, and only once subscribed. A response without a body fails the
 * Flowable with an HttpException. Bodies go out as JSON under the names in their SerializedName
 * annotations.
 */
package com.torlanix.retrofit.apiservice

import com.google.gson.annotations.SerializedName
import com.torlanix.data.model.apiresponse.ReturnCode
import com.torlanix.data.model.cytero.CyteRoDetail
import com.torlanix.data.model.cytero.CyteRoProductCategoryReturnCode
import com.torlanix.data.model.cytero.CyteRoProductListReturnCode
import com.torlanix.data.model.cytero.ExchangePointCouponReturnCode
import com.torlanix.data.model.cytero.MemberCouponSetupReturnData
import couponmodel.Coupon2
import io.reactivex.Flowable
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** E-coupon calls of the web API host, as Flowables. */
class CyteRoService(private val api: Api) {

    /**
     * Call-returning declarations; the wrapper holds the one instance it was given, so it keeps
     * the base URL that instance was built with.
     */
    interface Api {
        @GET("webapi/GetCyteRoPointList")
        fun getCyteRoPointList(@Query("shopId") shopId: Int): Call<ApiEnvelope<List<Coupon2>>>

        /**
         * POSTs the request as a JSON body, not as query values.
         */
        @POST("webapi/ExchangePointCoupon")
        fun exchangePointCoupon(@Body body: ExchangePointCouponRequest): Call<ExchangePointCouponReturnCode>

        @GET("webapi/GetCyteRoDetail")
        fun getCyteRoDetail(@Query("shopId") shopId: Int, @Query("cyteRoId") cyteRoId: Long, @Query("locationId") locationId: Long): Call<ApiEnvelope<CyteRoDetail>>

        /**
         * The coupon id travels in the body here, while the GET calls send it as a query value.
         */
        @POST("webapi/SetMemberCyteRoByCyteRoId")
        fun setMemberCyteRoByCyteRoId(@Body body: TakeCouponRequest): Call<MemberCouponSetupReturnData>

        /**
         * Returns a bare ReturnCode rather than an envelope.
         */
        @POST("webapi/RefundCyteRoExchangePoint")
        fun refundCyteRoExchangePoint(@Body body: RefundRequest): Call<ReturnCode>

        @GET("webapi/GetCyteRoProductCategoryList")
        fun getCyteRoProductCategoryList(@Query("shopId") shopId: Int, @Query("cyteRoId") cyteRoId: Long): Call<CyteRoProductCategoryReturnCode>

        @GET("webapi/GetCyteRoProductList")
        fun getCyteRoProductList(@Query("shopId") shopId: Int, @Query("cyteRoId") cyteRoId: Long, @Query("memberId") memberId: Long,
                                 @Query("page") page: Int, @Query("pageSize") pageSize: Int, @Query("orderBy") orderBy: Int): Call<CyteRoProductListReturnCode>
    }

    /**
     * Body of the take call; Gson's default settings leave null fields such as Guid out of the
     * JSON.
     */
    data class TakeCouponRequest(
        @SerializedName("CyteRoId") val cyteRoId: Long,
        @SerializedName("Guid") val guid: String?,
        @SerializedName("PlatformId") val platformId: String,
        @SerializedName("CouponType") val couponType: String
    )

    /**
     * Body of the refund call; ShopId and ExchangeRecordId are always sent, MemberCode only when
     * set.
     */
    data class RefundRequest(
        @SerializedName("ShopId") val shopId: Int,
        @SerializedName("ExchangeRecordId") val exchangeRecordId: Long,
        @SerializedName("MemberCode") val memberCode: String?
    )

    /**
     * Body of the exchange call; every field except ShopId and CyteRoId may be null and is then
     * omitted.
     */
    data class ExchangePointCouponRequest(
        @SerializedName("ShopId") val shopId: Int,
        @SerializedName("CyteRoId") val cyteRoId: Long,
        @SerializedName("Guid") val guid: String?,
        @SerializedName("Quantity") val quantity: Int?,
        @SerializedName("OuterLocationCode") val outerLocationCode: String?,
        @SerializedName("LocationName") val locationName: String?,
        @SerializedName("ExchangeChannel") val exchangeChannel: String?
    )

    /**
     * Unlike the exchange and take calls, this response comes in the ApiEnvelope of ReturnCode,
     * Message and Data.
     */
    fun getCyteRoPointList(shopId: Int): Flowable<ApiEnvelope<List<Coupon2>>> =
        api.getCyteRoPointList(shopId).toFlowable()

    /**
     * Packs its arguments into an ExchangePointCouponRequest in the order of the data class
     * fields.
     */
    fun exchangePointCoupon(
        shopId: Int, cyteRoId: Long, guid: String?, quantity: Int?,
        outerLocationCode: String?, locationName: String?, exchangeChannel: String?
    ): Flowable<ExchangePointCouponReturnCode> = api.exchangePointCoupon(
        ExchangePointCouponRequest(shopId, cyteRoId, guid, quantity, outerLocationCode, locationName, exchangeChannel)
    ).toFlowable()

    /**
     * Also returned in an ApiEnvelope; all three ids are required query values.
     */
    fun getCyteRoDetail(shopId: Int, cyteRoId: Long, locationId: Long): Flowable<ApiEnvelope<CyteRoDetail>> =
        api.getCyteRoDetail(shopId, cyteRoId, locationId).toFlowable()

    /** Hands the coupon [cyteRoId] to the member; [couponType] names the coupon kind it is taken as. */
    fun setMemberCyteRoByCyteRoId(cyteRoId: Long, guid: String?, platformId: String, couponType: String): Flowable<MemberCouponSetupReturnData> =
        api.setMemberCyteRoByCyteRoId(TakeCouponRequest(cyteRoId, guid, platformId, couponType)).toFlowable()

    /** The product categories coupon [cyteRoId] applies to in shop [shopId]. */
    fun getCyteRoProductCategoryList(shopId: Int, cyteRoId: Long): Flowable<CyteRoProductCategoryReturnCode> =
        api.getCyteRoProductCategoryList(shopId, cyteRoId).toFlowable()

    /** Page [page] ([pageSize] long, in order [orderBy]) of the products coupon [cyteRoId] applies to, for member [memberId]. */
    fun getCyteRoProductList(shopId: Int, cyteRoId: Long, memberId: Long, page: Int, pageSize: Int, orderBy: Int): Flowable<CyteRoProductListReturnCode> =
        api.getCyteRoProductList(shopId, cyteRoId, memberId, page, pageSize, orderBy).toFlowable()

    /** Gives back the points of the exchange [exchangeRecordId], returning its coupon. */
    fun refundCyteRoExchangePoint(shopId: Int, exchangeRecordId: Long, memberCode: String?): Flowable<ReturnCode> =
        api.refundCyteRoExchangePoint(RefundRequest(shopId, exchangeRecordId, memberCode)).toFlowable()
}
