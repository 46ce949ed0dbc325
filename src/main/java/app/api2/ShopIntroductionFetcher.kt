/*
 * Reads a shop's introduction from webCdnService, not webApiService, without unwrapping it.
 */
package app.api2

class ShopIntroductionFetcher(private val shopId: Int) {
    suspend fun fetch() = WebApiClient.webCdnService.getShopIntroduction(shopId)
}
