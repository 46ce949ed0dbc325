/*
 * Fetches member info for a brand and returns the raw service result, without ApiResponseHandler.
 */
package app.api2

suspend fun fetchMemberInfoSuspend(brandId: Int) = WebApiClient.getWebApiService().getMemberInfo(brandId)
