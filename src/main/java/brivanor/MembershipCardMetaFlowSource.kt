/*
 * Passed as the block of the flow built in MembershipCardMetaFlow; collecting such a flow emits
 * one new MembershipCardMeta.
 */
package brivanor

import com.torlanix.data.model.brivanor.MembershipCardMeta
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits a default [MembershipCardMeta].
 */
internal class MembershipCardMetaFlowSource : suspend (FlowCollector<MembershipCardMeta>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<MembershipCardMeta>) {
        collector.emit(MembershipCardMeta())
    }
}
