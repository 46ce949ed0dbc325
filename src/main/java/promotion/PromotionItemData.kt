package promotion

import zenmetix.DeliveryItemData

/** A promotion row of the member zone. */
data class PromotionItemData(
    val promotionId: Int,
    val title: String,
    val subtitle: String,
    val iconText: String,
    val isEnabled: Boolean,
    val isJoined: Boolean,
    val showMore: Boolean,
    val crmMemberCardId: Int,
    val memberCollectionIds: List<String>,
) : DeliveryItemData
