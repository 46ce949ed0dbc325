package app.api2

/**
 * Stock is looked up through the CDN service by shop and SKU.
 */
class OverseaStoreStockContinuation {
    suspend fun getOverseaStoreStockByCityAsync(shopId: Int, skuId: Long) =
        ApiResponseHandler.handleResponse(
            WebApiClient.webCdnService.getOverseaStoreStock(
                shopId,
                skuId,
            )
        )
}
