package app.api2

/**
 * Stock is looked up through the CDN service by store and SKU.
 */
suspend fun getOverseaStoreStock(storeId: Int, skuId: Long) =
    ApiResponseHandler.handleResponse(
        WebApiClient.webCdnService.getOverseaStoreStock(
            storeId,
            skuId,
        )
    )
