package app.api2

/** The cart's item count as the server sends it (the envelope's Data as text; "" when it has none). */
suspend fun ShoppingCartItemCountFetcher(shopId: Int): String =
    ApiResponseHandler.handle(WebApiClient.webApiService.getShoppingCartItemCount(shopId = shopId.toString()))
        .get("Data")?.takeIf { !it.isJsonNull }?.asString.orEmpty()
