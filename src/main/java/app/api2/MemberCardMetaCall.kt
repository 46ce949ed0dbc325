/*
 * Fetches member card metadata with no parameters, routing the response through
 * ApiResponseHandler.
 */
package app.api2

import app.api2.ApiResponseHandler

suspend fun MemberCardMetaCall() =
    ApiResponseHandler.handleResponse(WebApiClient.getWebApiService().getMemberCardMeta())
