/*
 * Holds the arguments for one getJooiiRecommendProductsI2i call on ftsApiService, passes them in
 * order, and returns the response without unwrapping it.
 */
package app.api2

import com.torlanix.data.model.jooii.I2iRequestBody

class JooiiRecommendProductsI2iFetcher(
    private val shopId: Int,
    private val count: Int,
    private val itemId: String,
    private val channelId: String,
    private val requestBody: I2iRequestBody,
) {
    suspend fun fetch() = FtsApiServiceHolder.ftsApiService
        .getJooiiRecommendProductsI2i(shopId, count, itemId, channelId, requestBody)
}
