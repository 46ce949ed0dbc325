/*
 * A base for cart promotion rows that each wrap one PromotionList. Every IPromotionListWrapper
 * getter is final and reads the matching field straight from that list, so a row always shows the
 * list's current values, nulls included. A subclass only chooses its promotion type and, through
 * CartItemQuantity, its view type and span size.
 */
package promotion2

import cart.CartItemQuantity
import com.torlanix.data.model.shoppingcart.v4.IPromotionListWrapper
import com.torlanix.data.model.shoppingcart.v4.PromotionList
import com.torlanix.data.model.shoppingcart.v4.PromotionTypeDef

abstract class PromotionItem(
        val promotionList: PromotionList
) : CartItemQuantity, IPromotionListWrapper {

    /**
     * Each subclass supplies this; it is the only wrapper value not read from promotionList.
     */
    abstract fun getPromotionType(): PromotionTypeDef

    /**
     * These getters are final so that no subclass can make a row report values that differ from
     * its PromotionList; a null field is passed through unchanged.
     */
    final override fun getCalculateTypeDef(): String? {
        return promotionList.calculateTypeDef

    }

    final override fun getCanUseCyteRo(): Boolean? {
        return promotionList.canUseCyteRo
    }

    final override fun getEnabledDetailRedirect(): Boolean? {
        return promotionList.enabledDetailRedirect
    }

    final override fun getPayShippingTargetTypeDef(): String? {
        return promotionList.payShippingTargetTypeDef
    }

    final override fun getPromotionConditionTitle(): String? {
        return promotionList.promotionConditionTitle
    }

    final override fun getPromotionDiscountTitle(): String? {
        return promotionList.promotionDiscountTitle
    }

    final override fun getPromotionId(): Int? {
        return promotionList.promotionId
    }

    final override fun getPromotionTypeTitle(): String? {
        return promotionList.promotionTypeTitle
    }

    final override fun getTitle(): String? {
        return promotionList.title
    }

    final override fun isPromotionMatchCondition(): Boolean? {
        return promotionList.isPromotionMatchCondition
    }

    final override fun isRegisterPromotionShow(): Boolean? {
        return promotionList.isRegisterPromotionShow
    }
}
