/*
 * Holds a shop category promotion, built directly or copied field by field from a GraphQL
 * Promotion fragment.
 */
package app.shopcategory

import datetime.TimeInstant

import com.torlanix.graphql.api.fragment.Promotion

data class ShopCategoryPromotion(
    val id: Int,

    val name: String?,

    val description: String?,

    val startTime: TimeInstant?,

    val endTime: TimeInstant?,

    val conditionDiscountType: String?,

    val conditionType: String?,

    val rules: List<String>,

    val isPromotionEngine: Boolean,
) {
    constructor(bffPromotion: Promotion) : this(
        id = bffPromotion.id,
        name = bffPromotion.name,
        description = bffPromotion.description,
        startTime = bffPromotion.startTime,
        endTime = bffPromotion.endTime,
        conditionDiscountType = bffPromotion.promotionConditionDiscountType,
        conditionType = bffPromotion.promotionConditionType,
        rules = bffPromotion.rules?.toList() ?: emptyList(),
        isPromotionEngine = bffPromotion.isPromotionEngine == true,
    )
}
