/*
 * Requests a shop's information by both its id and its code, and unwraps the response through
 * ApiResponseHandler.
 */
package app.api2

import app.api2.ApiResponseHandler

class ShopInformationFetcher(
    private val shopId: Int,
    private val shopCode: String,
) {
    suspend fun fetch() =
        ApiResponseHandler.handle(
            response = WebApiClient.webApiService.getShopInformation(
                shopId = shopId,
                shopCode = shopCode,
            ),
        )
}
