package app.api2

/**
 * Goes through webCdnService; placeId is the only input.
 */
suspend fun getStoreStockDescription(placeId: Int) = ApiResponseHandler.handleResponse(
    webCdnService.getStoreStockDescription(placeId)
)
