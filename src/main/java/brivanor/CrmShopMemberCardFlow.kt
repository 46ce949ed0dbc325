/*
 * Emits one default-constructed CrmShopMemberCard to the collector, with no fetch or input.
 */
package brivanor

import com.torlanix.data.model.brivanor.CrmShopMemberCard

import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<CrmShopMemberCard>.emitCrmShopMemberCard() {
    val memberCard = CrmShopMemberCard()
    emit(memberCard)
}
