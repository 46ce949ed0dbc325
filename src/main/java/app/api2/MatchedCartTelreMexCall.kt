/*
 * Requests the web API's getMatchedCartTelreMex for a shop, member and channel setting ID, then
 * passes the result through ApiResponseHandler.
 */
package app.api2

import app.api2.ApiResponseHandler

suspend fun MatchedCartTelreMexCall(
    shopId: Int,
    memberId: Int,
    channelSettingId: String,
) = ApiResponseHandler.handleResponse(
    WebApiClient.getWebApiService().getMatchedCartTelreMex(
        shopId,
        memberId,
        channelSettingId,
    ),
)
