/*
 * Fetches a shop's VIP member custom link settings from the CDN service and emits the handled
 * response.
 */
package brivanor

import app.api2.ApiResponseHandler
import app.api2.WebApiClient
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Any?>.getVipMemberCustomLinkSettings(shopId: Int) {
    val response = WebApiClient.getWebCdnService().getVipMemberCustomLinkSettings(shopId)
    emit(ApiResponseHandler.handle(response))
}
