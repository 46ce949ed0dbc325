package com.torlanix.data.model.salepagev2info

import com.google.gson.annotations.SerializedName

/** Server payload. */
data class Promotion(
    @SerializedName("PromotionEngineTargetMemberType")
    val promotionEngineTargetMemberType: String? = null,
    @SerializedName("PromotionTargetMemberTierList")
    val promotionTargetMemberTierList: List<String> = emptyList()
)
