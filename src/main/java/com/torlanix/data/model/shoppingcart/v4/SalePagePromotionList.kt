package com.torlanix.data.model.shoppingcart.v4

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A promotion attached to a cart sale page. */
data class SalePagePromotionList(
    @SerializedName("PromotionId")
    val promotionId: Int = 0,
    @SerializedName("Title")
    val title: String? = null,
    @SerializedName("IsConditionMatched")
    @get:JvmName("getIsConditionMatched")
    val isConditionMatched: Boolean = false,
    @SerializedName("CalculateTypeDef")
    val calculateTypeDef: String? = null,
    @SerializedName("EnabledDetailRedirect")
    val enabledDetailRedirect: Boolean? = null,
    @SerializedName("PromotionConditionTypeDef")
    val promotionConditionTypeDef: String? = null,
    @SerializedName("PromotionConditionDiscountTypeDef")
    val promotionConditionDiscountTypeDef: String? = null,
    @SerializedName("IsPromotionEngine")
    val isPromotionEngine: Boolean = false
) : Serializable
