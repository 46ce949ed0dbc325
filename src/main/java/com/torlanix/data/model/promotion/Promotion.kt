package com.torlanix.data.model.promotion

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A shop promotion with its targets. */
data class Promotion(
    @JvmField @SerializedName("PromotionTargetList")
    val PromotionTargetList: List<Long> = emptyList(),
    @JvmField @SerializedName("PromotionConditionType")
    val PromotionConditionType: String? = null,
    @JvmField @SerializedName("PromotionConditionDiscountType")
    val PromotionConditionDiscountType: String? = null,
    @JvmField @SerializedName("PromotionTargetType")
    val PromotionTargetType: String? = null
) : Serializable
