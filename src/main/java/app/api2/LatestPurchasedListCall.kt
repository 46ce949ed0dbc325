/*
 * Fetches the latest purchased list for a shop and login account, with the response handled by
 * ApiResponseHandler.
 */
package app.api2

import app.api2.ApiResponseHandler

suspend fun LatestPurchasedListCall(
    shopId: Int,
    loginAccountId: Int,
) = ApiResponseHandler.handleResponse(
    WebApiClient.getWebApiService().getLatestPurchasedList(
        shopId,
        loginAccountId,
    ),
)
