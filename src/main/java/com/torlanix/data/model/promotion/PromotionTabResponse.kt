package com.torlanix.data.model.promotion

import com.google.gson.annotations.SerializedName
import com.torlanix.data.model.promotion.v3.PromotionEngineDetailData

/** API response envelope: the shop's promotions listed on the promotion tab. */
data class PromotionTabResponse(
    @SerializedName("ReturnCode")
    val returnCode: String? = null,
    @SerializedName("Message")
    val message: String? = null,
    @SerializedName("Data")
    val data: Data? = null
) {
    data class Data(@SerializedName("PromotionList") val promotionList: List<PromotionEngineDetailData> = emptyList())
}
