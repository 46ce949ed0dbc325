package zenmetix

import com.torlanix.data.model.brivanor.CrmMemberTier
import com.torlanix.data.model.brivanor.VipMemberDisplayLinkData

/** The member card row: the member's tier (its card image) and the VIP link the card opens. */
data class MemberCardItemData(
    val tier: CrmMemberTier?,
    val vip: VipMemberDisplayLinkData?,
    val useTierCardImage: Boolean?,
) : DeliveryItemData
