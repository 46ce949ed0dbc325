/*
 * Contract for cart rows that expose their promotion's fields; the getters mirror PromotionList's
 * fields.
 */
package com.torlanix.data.model.shoppingcart.v4

/** A cart row that exposes the fields of its promotion. */
interface IPromotionListWrapper {
    /**
     * Every getter returns a nullable value, so callers must handle an absent field.
     */
    fun getCalculateTypeDef(): String?
    fun getCanUseCyteRo(): Boolean?
    fun getEnabledDetailRedirect(): Boolean?
    fun getPayShippingTargetTypeDef(): String?
    fun getPromotionConditionTitle(): String?
    fun getPromotionDiscountTitle(): String?
    fun getPromotionId(): Int?
    fun getPromotionTypeTitle(): String?
    fun getTitle(): String?
    fun isPromotionMatchCondition(): Boolean?
    fun isRegisterPromotionShow(): Boolean?
}
