/*
 * Holds a shop id and request body and posts them to getElandRecommendProducts on ftsApiService,
 * returning the response as the service gives it.
 */
package app.api2

import com.torlanix.data.model.eland.ElandRecommendProductRequestBody

class ElandRecommendProductsFetcher(
    private val shopId: Int,
    private val requestBody: ElandRecommendProductRequestBody,
) {
    suspend fun fetch() = FtsApiServiceHolder.ftsApiService.getElandRecommendProducts(shopId, requestBody)
}
