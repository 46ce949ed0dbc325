/*
 * Looks up store stock for one shop, SKU and area through webCdnService, wrapped in
 * ApiResponseHandler.handleResponse.
 */
package app.api2

/**
 * Holds no state, so any instance gives the same result.
 */
class GetStoreStockByAreaContinuation {
    suspend fun getStoreStockByAreaAsync(
        shopId: Int,
        skuId: Long,
        areaId: Int,
    ) = ApiResponseHandler.handleResponse(
        webCdnService.getStoreStockByArea(
            shopId = shopId,
            skuId = skuId,
            areaId = areaId
        )
    )
}
