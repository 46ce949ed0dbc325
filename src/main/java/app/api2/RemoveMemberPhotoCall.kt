/*
 * Calls the web API's removeMemberPhoto for one login account, with the response handled by
 * ApiResponseHandler.
 */
package app.api2

import app.api2.ApiResponseHandler

suspend fun RemoveMemberPhotoCall(loginAccountId: Int) =
    ApiResponseHandler.handleResponse(WebApiClient.getWebApiService().removeMemberPhoto(loginAccountId))
