package app.api2

/**
 * Goes through webCdnService, not webApiService; the three arguments pass unchanged.
 */
suspend fun getStoreStockByArea(
    areaId: Int,
    dateTime: Long,
    size: Int,
) = ApiResponseHandler.handleResponse(
    webCdnService.getStoreStockByArea(
        areaId = areaId,
        dateTime = dateTime,
        size = size
    )
)
