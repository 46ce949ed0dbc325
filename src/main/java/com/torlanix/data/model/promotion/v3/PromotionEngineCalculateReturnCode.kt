package com.torlanix.data.model.promotion.v3

import com.google.gson.annotations.SerializedName

/** API response envelope. */
data class PromotionEngineCalculateReturnCode(
    @SerializedName("ReturnCode")
    val returnCode: String? = null,
    @SerializedName("Message")
    val message: String? = null
)
