package com.torlanix.data.model.shoppingcart.promotion.promocode

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/** What a promo code gives the cart: whether it matched, and its promotion's rule. */
data class ShoppingCartPromoCodeCalculateResult(
    @SerializedName("PromoCode")
    val promoCode: String? = null,
    @SerializedName("IsMatched")
    val isMatched: Boolean? = null,
    @SerializedName("PromotionEngineType")
    val promotionEngineType: String? = null,
    @SerializedName("TargetType")
    val targetType: String? = null,
    @SerializedName("IsExcludeTargetType")
    val isExcludeTargetType: Boolean = false,
    @SerializedName("RuleDiscount")
    val ruleDiscount: BigDecimal? = null
)
