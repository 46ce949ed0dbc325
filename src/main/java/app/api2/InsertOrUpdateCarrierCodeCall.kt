/*
 * Calls the web API's insertOrUpdateCarrierCode with a brand ID and carrier code, then passes the
 * result to ApiResponseHandler.
 */
package app.api2

import app.api2.ApiResponseHandler

suspend fun InsertOrUpdateCarrierCodeCall(
    brandId: Int,
    carrierCode: String,
) = ApiResponseHandler.handleResponse(
    WebApiClient.getWebApiService().insertOrUpdateCarrierCode(
        brandId,
        carrierCode,
    ),
)
