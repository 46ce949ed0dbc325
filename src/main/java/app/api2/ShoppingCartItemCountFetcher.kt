package app.api2

import app.api2.ApiResponseHandler

class ShoppingCartItemCountFetcher(
    private val shopId: Int,
) {
    suspend fun fetch() =
        ApiResponseHandler.handle(
            WebApiClient.webApiService.getShoppingCartItemCount(shopId = shopId.toString()),
        )
}
