package com.torlanix.data.model.shoppingcart.v4

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A promotion shown in the shopping cart. */
data class PromotionList(
    @SerializedName("PromotionId")
    val promotionId: Int = 0,
    @SerializedName("Title")
    val title: String? = null,
    @SerializedName("CalculateTypeDef")
    val calculateTypeDef: String? = null,
    @SerializedName("CanUseCyteRo")
    val canUseCyteRo: Boolean = false,
    @SerializedName("EnabledDetailRedirect")
    val enabledDetailRedirect: Boolean? = null,
    @SerializedName("PayShippingTargetTypeDef")
    val payShippingTargetTypeDef: String? = null,
    @SerializedName("PromotionConditionTitle")
    val promotionConditionTitle: String? = null,
    @SerializedName("PromotionDiscountTitle")
    val promotionDiscountTitle: String? = null,
    @SerializedName("PromotionTypeTitle")
    val promotionTypeTitle: String? = null,
    @SerializedName("IsPromotionMatchCondition")
    val isPromotionMatchCondition: Boolean = false,
    @SerializedName("IsRegisterPromotionShow")
    val isRegisterPromotionShow: Boolean = false
) : Serializable
