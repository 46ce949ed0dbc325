package app.api2

import app.api2.ApiResponseHandler

/**
 * A null scanValue is passed straight through to getPoyaScanResult, unchecked.
 */
suspend fun poyaScanResultSuspend(scanType: Int, scanValue: String?) = ApiResponseHandler.handle(
    WebApiClient.getWebApiService().getPoyaScanResult(scanType, scanValue)
)
