package com.torlanix.module.promotion.ui.list

import androidx.fragment.app.Fragment

/**
 * Base of the promotion list pages that are limited to a member card: the card id and the member
 * collection ids come in the arguments under this class's name.
 */
open class PromotionDiscountDataFragment : Fragment() {
    val crmMemberCardId: Int
        get() = arguments?.getInt("$KEY_PREFIX.crmMemberCardId") ?: 0

    val memberCollectionIds: List<String>
        get() = arguments?.getStringArray("$KEY_PREFIX.memberCollectionIds")?.toList().orEmpty()

    companion object {
        private const val KEY_PREFIX = "com.torlanix.module.promotion.ui.list.PromotionDiscountDataFragment"
    }
}
