/*
 * Requests recommended products for one userId from ftsApiService and returns that call's result
 * as is, with no ApiResponseHandler.handleResponse step.
 */
package app.api2

import com.torlanix.data.model.jooii.W2iRequestBody

/**
 * A null recommendStrategy is forwarded unchanged.
 */
suspend fun getJooiiRecommendProductsW2i(
    userId: Int,
    recommendItems: Int,
    recommendStrategy: String?,
    requestIds: String,
    requestBody: W2iRequestBody,
) = ftsApiService.getJooiiRecommendProductsW2i(
    userId = userId,
    recommendItems = recommendItems,
    recommendStrategy = recommendStrategy,
    requestIds = requestIds,
    requestBody = requestBody
)
