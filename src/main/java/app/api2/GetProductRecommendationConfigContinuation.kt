/*
 * Fetches recommendation config for siteId from ftsApiService through
 * ApiResponseHandler.handleResponse, always with strategy "app".
 */
package app.api2

suspend fun getProductRecommendationConfig(
    siteId: Int,
    requestIds: String,
) = ApiResponseHandler.handleResponse(
    ftsApiService.getRecommendationConfig(
        siteId = siteId,
        requestIds = requestIds,
        strategy = "app",
    )
)
