/*
 * Requests member info for a tableId from webApiService and returns
 * ApiResponseHandler.handleResponse's result.
 */
package app.api2

/**
 * Both flags are forwarded unchanged, in this order.
 */
suspend fun getComplexMemberInfo(
    tableId: Int,
    containCms: Boolean,
    containCmsExtraFields: Boolean,
) = ApiResponseHandler.handleResponse(
    webApiService.getComplexMemberInfo(tableId, containCms, containCmsExtraFields)
)
