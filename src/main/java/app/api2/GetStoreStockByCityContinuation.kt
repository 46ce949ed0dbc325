/*
 * Looks up store stock for one shop, SKU and city through webCdnService, wrapped in
 * ApiResponseHandler.handleResponse.
 */
package app.api2

/**
 * Holds no state, so any instance gives the same result.
 */
class GetStoreStockByCityContinuation {
    suspend fun getStoreStockByCityAsync(
        shopId: Int,
        skuId: Long,
        cityId: Int,
    ) = ApiResponseHandler.handleResponse(
        webCdnService.getStoreStockByCity(
            shopId = shopId,
            skuId = skuId,
            cityId = cityId
        )
    )
}
