/*
 * Fetches member info from the web API service through ApiResponseHandler.handleResponse.
 */
package app.api2

suspend fun getMemberInfo() =
    ApiResponseHandler.handleResponse(WebApiClient.webApiService.getMemberInfo())
