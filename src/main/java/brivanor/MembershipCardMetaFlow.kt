package brivanor

import com.torlanix.data.model.brivanor.MembershipCardMeta
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

/**
 * Error handler for the membership card meta flow. It builds a fallback flow
 * from [MembershipCardMetaFlowSource] but does not emit it.
 */
internal class MembershipCardMetaFlow : suspend (FlowCollector<*>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<*>, cause: Throwable) {
        // The collector and cause are not used, and this call emits nothing to the collector.
        flow<MembershipCardMeta>(MembershipCardMetaFlowSource())
    }
}
