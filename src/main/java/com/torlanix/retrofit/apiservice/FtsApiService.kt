/*
 * Declares suspend Retrofit endpoints for recommendation, coordinate, bundle and spec-chart
 * lookups. Each returns a Response, so callers read the status and body themselves rather than
 * catching HTTP errors. Several recommendation calls return a bare JsonObject, which leaves
 * parsing to the caller. The POSTs carry a typed request body that the client's converter
 * serializes.
 */
package com.torlanix.retrofit.apiservice

import com.google.gson.JsonObject
import com.torlanix.data.model.eland.ElandRecommendProductRequestBody
import com.torlanix.data.model.ixrorix.CoordinateResponse
import com.torlanix.data.model.ixrorix.IxroRixCoordinateRequestBody
import com.torlanix.data.model.jooii.CmsRecommendationSettingResponse
import com.torlanix.data.model.jooii.I2iRequestBody
import com.torlanix.data.model.jooii.P2iRequestBody
import com.torlanix.data.model.jooii.W2iRequestBody
import com.torlanix.data.model.salepage.BundleInfoResponse
import com.torlanix.data.model.salepage.SpecChartResult
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** Retrofit service of the FTS recommendation host (host.gateway). */
interface FtsApiService {
    /**
     * The shop goes in the query string while the product context travels in the JSON body; the
     * result is untyped JSON.
     */
    @POST("webapi/GetElandRecommendProducts")
    suspend fun getElandRecommendProducts(@Query("shopId") shopId: Int, @Body requestBody: ElandRecommendProductRequestBody): Response<JsonObject>

    @POST("webapi/GetIxroRixCoordinate")
    suspend fun getIxroRixCoordinate(@Body requestBody: IxroRixCoordinateRequestBody): Response<CoordinateResponse>

    @GET("webapi/GetJooiiCmsRecommendationSetting")
    suspend fun getJooiiCmsRecommendationSetting(@Query("shopId") shopId: Int): Response<CmsRecommendationSettingResponse>

    @POST("webapi/GetJooiiRecommendProductsI2i")
    suspend fun getJooiiRecommendProductsI2i(@Query("shopId") shopId: Int, @Query("count") count: Int, @Query("itemId") itemId: String, @Query("channelId") channelId: String, @Body requestBody: I2iRequestBody): Response<JsonObject>

    /**
     * recommendStrategy may be null, in which case Retrofit leaves the key out of the URL rather
     * than sending an empty value; the W2i call below follows the same rule.
     */
    @POST("webapi/GetJooiiRecommendProductsP2i")
    suspend fun getJooiiRecommendProductsP2i(@Query("productId") productId: Int, @Query("recommendItems") recommendItems: Int, @Query("recommendStrategy") recommendStrategy: String?, @Query("requestIds") requestIds: String, @Body requestBody: P2iRequestBody): Response<JsonObject>

    @POST("webapi/GetJooiiRecommendProductsW2i")
    suspend fun getJooiiRecommendProductsW2i(@Query("userId") userId: Int, @Query("recommendItems") recommendItems: Int, @Query("recommendStrategy") recommendStrategy: String?, @Query("requestIds") requestIds: String, @Body requestBody: W2iRequestBody): Response<JsonObject>

    @GET("webapi/GetRecommendationConfig")
    suspend fun getRecommendationConfig(@Query("siteId") siteId: Int, @Query("requestIds") requestIds: String, @Query("strategy") strategy: String): Response<JsonObject>

    @GET("webapi/GetSalePageBundleInfo")
    suspend fun getSalePageBundleInfo(@Query("salePageId") salePageId: Int, @Query("key") key: String): Response<BundleInfoResponse>

    /**
     * Query keys differ from parameter names: the value passed as brandId is sent as specChartId,
     * and salePageId is sent as version, so callers must pass arguments by these keys.
     */
    @GET("webapi/GetSpecChart")
    suspend fun getSpecChart(@Query("shopId") shopId: Int, @Query("specChartId") brandId: Int, @Query("source") source: String, @Query("version") salePageId: String): Response<SpecChartResult>
}
