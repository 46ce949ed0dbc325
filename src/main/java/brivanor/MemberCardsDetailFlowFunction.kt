/*
 * Serves as a flow body: each invocation emits one newly constructed MemberCardsDetailData to the
 * given collector, then returns.
 */
package brivanor

import com.torlanix.data.model.brivanor.MemberCardsDetailData
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits a default [MemberCardsDetailData].
 */
internal class MemberCardsDetailFlowFunction : suspend (FlowCollector<MemberCardsDetailData>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<MemberCardsDetailData>) {
        collector.emit(MemberCardsDetailData())
    }
}
