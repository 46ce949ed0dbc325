package com.torlanix.data.model.promotion.v3

import com.google.gson.annotations.SerializedName

/** Server payload. */
data class PromotionEngineDetailData(
    @SerializedName("PromotionId")
    val promotionId: Long? = null
)
