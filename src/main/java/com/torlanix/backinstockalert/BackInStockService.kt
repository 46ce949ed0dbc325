/*
 * Declares the Retrofit calls and Gson models for back-in-stock subscriptions. Each call is a
 * suspend function whose answer comes wrapped in an ApiEnvelope. BackInStockAlertRepository reads
 * that envelope's data or message. Field names on the wire come from the SerializedName keys, not
 * the Kotlin property names.
 */
package com.torlanix.backinstockalert

import com.google.gson.annotations.SerializedName
import com.torlanix.base.config.AppConfig2
import com.torlanix.retrofit.TorlaNixApiClient
import com.torlanix.retrofit.apiservice.ApiEnvelope
import java.math.BigDecimal
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** The shop's back-in-stock calls on its web API host (host.api): a member's subscriptions to sold-out SKUs. */
interface BackInStockService {
    /**
     * shopId and memberCode travel as query strings, and the envelope's data carries both the
     * total count and the list.
     */
    @GET("webapi/GetBackInStockSubscribedList")
    suspend fun getSubscribedList(@Query("shopId") shopId: Int, @Query("memberCode") memberCode: String): ApiEnvelope<SubscribedList>

    /**
     * Although this is a POST, every argument goes in the query string and no body is sent; the
     * payload is typed Any, so nothing in it maps to a model.
     */
    @POST("webapi/RemoveBackInStockSubscription")
    suspend fun removeSubscription(@Query("shopId") shopId: Int, @Query("memberCode") memberCode: String, @Query("salePageId") salePageId: Int, @Query("skuId") skuId: Int): ApiEnvelope<Any>

    /**
     * BackInStockAlertRepository.getSubscriptionCount turns a null data here into an
     * IllegalStateException carrying the envelope's message.
     */
    @GET("webapi/GetBackInStockSubscriptionCount")
    suspend fun getSubscriptionCount(@Query("shopId") shopId: Int, @Query("memberCode") memberCode: String): ApiEnvelope<Int>

    /**
     * guid may be null, and Retrofit then leaves that query parameter out of the URL; the
     * repository passes on data, which may be null.
     */
    @GET("webapi/GetMemberNotifySettings")
    suspend fun getNotifySettings(@Query("shopId") shopId: Int, @Query("guid") guid: String?): ApiEnvelope<NotifySettings>

    /**
     * The whole SubscribeRequest is sent as the JSON body; the repository returns data, or the
     * message when data is null.
     */
    @POST("webapi/SubscribeBackInStock")
    suspend fun subscribe(@Body request: SubscribeRequest): ApiEnvelope<String>

    /** The member's subscriptions, newest first. */
    data class SubscribedList(
        @SerializedName("TotalCount") val totalCount: Int = 0,
        @SerializedName("List") val list: List<SubscribedItem>? = null,
    )

    /** One subscribed SKU (or sale page without SKUs, SaleProductSKUId 0) with its sale page. */
    data class SubscribedItem(
        @SerializedName("SalePageId") val salePageId: Int = 0,
        @SerializedName("SaleProductSKUId") val skuId: Int = 0,
        @SerializedName("SalePageCode") val salePageCode: String? = null,
        @SerializedName("SalePageStatusDef") val salePageStatusDef: String? = null,
        @SerializedName("PicUrl") val picUrl: String? = null,
        @SerializedName("Title") val title: String? = null,
        @SerializedName("SkuName") val skuName: String? = null,
        @SerializedName("Price") val price: BigDecimal? = null,
        @SerializedName("SuggestPrice") val suggestPrice: BigDecimal? = null,
        @SerializedName("SubscribedDateTime") val subscribedDateTime: Long? = null,
        @SerializedName("IsSoldOut") val isSoldOut: Boolean = true,
        @SerializedName("PriceDisplayType") val priceDisplayType: String? = null,
        @SerializedName("PairsPrice") val pairsPrice: BigDecimal? = null,
        @SerializedName("PairsPoint") val pairsPoint: Int = 0,
    )

    /** How the member is told of news: the email address notices go to, if any. */
    data class NotifySettings(@SerializedName("EmailNotification") val emailNotification: EmailNotification? = null)

    /**
     * email is null when the shop holds no address for the member.
     */
    data class EmailNotification(@SerializedName("Email") val email: String? = null)

    /** A subscription to [skuId] of [salePageId]; the notice goes to [email] and the device [guid]. */
    data class SubscribeRequest(
        @SerializedName("ShopId") val shopId: Int,
        @SerializedName("MemberCode") val memberCode: String,
        @SerializedName("Title") val title: String,
        @SerializedName("SkuName") val skuName: String,
        @SerializedName("Guid") val guid: String?,
        @SerializedName("SalePageId") val salePageId: Int,
        @SerializedName("SaleProductSKUId") val skuId: Int,
        @SerializedName("Email") val email: String?,
    )

    /**
     * service is a getter rather than a stored value, so every access goes back to
     * TorlaNixApiClient with the API host key.
     */
    companion object {
        val service: BackInStockService get() = TorlaNixApiClient.service(BackInStockService::class.java, AppConfig2.KEY_API_HOST)
    }
}
