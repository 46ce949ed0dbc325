/*
 * Requests recommended products for one productId from ftsApiService and returns that call's
 * result as is, with no ApiResponseHandler.handleResponse step.
 */
package app.api2

import com.torlanix.data.model.jooii.P2iRequestBody

/**
 * A null recommendStrategy is forwarded unchanged.
 */
suspend fun getJooiiRecommendProductsP2i(
    productId: Int,
    recommendItems: Int,
    recommendStrategy: String?,
    requestIds: String,
    requestBody: P2iRequestBody,
) = ftsApiService.getJooiiRecommendProductsP2i(
    productId = productId,
    recommendItems = recommendItems,
    recommendStrategy = recommendStrategy,
    requestIds = requestIds,
    requestBody = requestBody
)
