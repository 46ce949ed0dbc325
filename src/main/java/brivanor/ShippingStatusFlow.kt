/*
 * Flow body: fetches the member's shipping status from the web API service, runs the raw result
 * through ApiResponseHandler and emits whatever it returns.
 */
package brivanor

import app.api2.WebApiClient
import kotlinx.coroutines.flow.FlowCollector
import app.api2.ApiResponseHandler

/**
 * Emits the handled shipping status response for [memberId].
 */
internal class ShippingStatusFlow(private val memberId: Int) :
    suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        val retrofitService = WebApiClient.getWebApiService()
        val result = retrofitService.getShippingStatusForUser(memberId)
        // An exception from either call ends the flow without an emit.
        val response = ApiResponseHandler.handleResponse(result)
        collector.emit(response)
    }
}
