/*
 * Starts a member photo upload from a path, through ApiResponseHandler.
 */
package app.api2

suspend fun startUploadMemberPhoto(memberId: Int, photoPath: String) =
    ApiResponseHandler.handleResponse(
        WebApiClient.webApiService.startUploadMemberPhoto(
            memberId,
            photoPath,
        )
    )
