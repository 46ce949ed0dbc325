/*
 * Requests VIP info for a shop, passing the autoLogin flag, from the web API service, and emits
 * the handled response.
 */
package brivanor

import app.api2.ApiResponseHandler
import app.api2.WebApiClient
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Any?>.getVipInfo(shopId: Int, autoLogin: Boolean) {
    val response = WebApiClient.getWebApiService().getVipInfo(
        shopId,
        autoLogin
    )
    emit(ApiResponseHandler.handle(response))
}
