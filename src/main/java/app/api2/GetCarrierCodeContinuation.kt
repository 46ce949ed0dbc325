/*
 * Fetches a carrier code for carrierId by passing the webApiService call to
 * ApiResponseHandler.handleResponse.
 */
package app.api2

suspend fun getCarrierCode(
    carrierId: Int,
) = ApiResponseHandler.handleResponse(
    webApiService.getCarrierCode(carrierId)
)
