/*
 * Builds the display card list from member info and card metas. Each card is paired with its meta
 * by id, and the default card is picked when none is selected yet.
 */
package app.loyaltypoint

import com.torlanix.data.model.brivanor.MemberInfoData
import com.torlanix.data.model.brivanor.MembershipCardMeta

class MemberCardsCombiner(
    private val loyaltyPointPresenterImpl: LoyaltyPointPresenterImpl
) : (MemberInfoData, MembershipCardMeta) -> List<MemberCardWrapper> {

    override fun invoke(memberInfo: MemberInfoData, memberCardMetas: MembershipCardMeta): List<MemberCardWrapper> {
        // Missing data or a missing card list yields an empty list, and then no card gets
        // selected.
        val membershipCards = memberInfo.data?.membershipCards ?: return emptyList()
        return membershipCards.map { memberCard ->
            val cardMetaData = memberCardMetas.data?.firstOrNull { it.id == memberCard.cardMetaId }
            // The default card is selected when no card was selected yet
            if (loyaltyPointPresenterImpl.selectedCardCode == null && memberCard.isDefault) {
                loyaltyPointPresenterImpl.selectedCardCode = memberCard.membershipCardCode
            }
            MemberCardWrapper(
                cardMetaData?.title ?: "",
                memberCard.membershipCardCode,
                cardMetaData?.imageUrl ?: "",
                memberCard.isDefault,
                memberCard.isOnline,
                memberCard.membershipCardCode == loyaltyPointPresenterImpl.selectedCardCode
            )
        }
    }
}
