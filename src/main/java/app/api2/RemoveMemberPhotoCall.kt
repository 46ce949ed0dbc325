package app.api2

import wl.ApiResponseHandler

/**
 * Removes the photo for the given login account; result handled by ApiResponseHandler.
 */
suspend fun RemoveMemberPhotoCall(loginAccountId: Int) =
    ApiResponseHandler.handleResponse(WebApiClient.getWebApiService().removeMemberPhoto(loginAccountId))
