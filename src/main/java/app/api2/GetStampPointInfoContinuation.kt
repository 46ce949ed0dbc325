/*
 * Requests stamp point info for mcmsId from webApiService, returning
 * ApiResponseHandler.handleResponse's result.
 */
package app.api2

suspend fun getStampPointInfo(
    mcmsId: Int,
) = ApiResponseHandler.handleResponse(
    webApiService.getStampPointInfo(mcmsId)
)
