/*
 * Asks the web API's getIsMemberCardForgottenEnable about one login account, with the response
 * handled by ApiResponseHandler.
 */
package app.api2

import app.api2.ApiResponseHandler

suspend fun MemberCardForgottenEnableCall(loginAccountId: Int) =
    ApiResponseHandler.handleResponse(WebApiClient.getWebApiService().getIsMemberCardForgottenEnable(loginAccountId))
