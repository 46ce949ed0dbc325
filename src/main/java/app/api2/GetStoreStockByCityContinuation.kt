package app.api2

/**
 * Goes through webCdnService, like the area variant, but keyed by cityId.
 */
suspend fun getStoreStockByCity(
    cityId: Int,
    dateTime: Long,
    size: Int,
) = ApiResponseHandler.handleResponse(
    webCdnService.getStoreStockByCity(
        cityId = cityId,
        dateTime = dateTime,
        size = size
    )
)
