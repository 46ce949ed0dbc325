/*
 * Runs the member photo upload check, and ApiResponseHandler handles the reply.
 */
package app.api2

import app.api2.ApiResponseHandler

suspend fun checkMemberPhotoUploadSuspend(memberId: Int) = ApiResponseHandler.handle(
    WebApiClient.getWebApiService().checkMemberPhotoUpload(memberId)
)
