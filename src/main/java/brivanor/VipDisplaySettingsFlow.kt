/*
 * Requests the VIP member display settings for one shop and emits the handled response, typed as
 * Unit, to the given collector.
 */
package brivanor

import app.api2.WebApiClient
import app.response.ApiResponseHandler
import kotlinx.coroutines.flow.FlowCollector

class VipDisplaySettingsFlow(
    private val shopId: Int
) {
    suspend operator fun invoke(collector: FlowCollector<Any>) {
        val response = WebApiClient.getWebApiService().getVIPMemberDisplaySettings(shopId)
        collector.emit(ApiResponseHandler.handle<Unit>(response))
    }
}
