/*
 * Flow body that requests one present validation from the web API client and emits it; the request
 * always uses the OpenCard present type.
 */
package brivanor

import app.api2.WebApiClient
import com.torlanix.data.model.brivanor.presentvalidation.MemberPresentValidation
import com.torlanix.data.model.brivanor.presentvalidation.RequestPresentType
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the open card present validation for [memberId].
 */
internal class OpenCardValidationFlow(private val memberId: Int) :
    suspend (FlowCollector<MemberPresentValidation>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<MemberPresentValidation>) {
        val presentType = RequestPresentType.OpenCard.value
        // If this call throws, the exception reaches the collector and nothing is emitted.
        val response = WebApiClient.getMemberPresentValidation2(memberId, presentType)
        collector.emit(response)
    }
}
