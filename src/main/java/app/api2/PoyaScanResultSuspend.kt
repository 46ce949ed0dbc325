package app.api2

import app.api2.ApiResponseHandler

/**
 * Looks up a scanned barcode in the shop; answers the usual envelope.
 */
suspend fun PoyaScanResultSuspend(shopId: Int, barcode: String) = ApiResponseHandler.handle(
    WebApiClient.getWebApiService().getPoyaScanResult(shopId, barcode)
)
