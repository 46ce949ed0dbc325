package app.api2

import wl.ApiResponseHandler

/**
 * Takes no parameters; member card metadata comes through ApiResponseHandler.
 */
suspend fun MemberCardMetaCall() =
    ApiResponseHandler.handleResponse(WebApiClient.getWebApiService().getMemberCardMeta())
