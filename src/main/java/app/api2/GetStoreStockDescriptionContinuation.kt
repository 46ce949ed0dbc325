package app.api2

/**
 * Goes through webCdnService; the shop id is the only input.
 */
class GetStoreStockDescriptionContinuation {
    suspend fun getStoreStockDescriptionAsync(shopId: Int) = ApiResponseHandler.handleResponse(
        webCdnService.getStoreStockDescription(shopId)
    )
}
