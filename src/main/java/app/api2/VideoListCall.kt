/*
 * Returns a staff member's video list for the start and end dates unchanged, bypassing
 * ApiResponseHandler.
 */
package app.api2

suspend fun VideoListCall(
    staffId: Int,
    startDate: Int,
    endDate: Int,
) = WebApiClient.getWebApiService().getVideoList(
    staffId,
    startDate,
    endDate,
)
