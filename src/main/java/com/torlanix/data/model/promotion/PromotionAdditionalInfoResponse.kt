package com.torlanix.data.model.promotion

import com.google.gson.annotations.SerializedName

/** API response envelope. */
data class PromotionAdditionalInfoResponse(
    @SerializedName("ReturnCode")
    val returnCode: String? = null,
    @SerializedName("Message")
    val message: String? = null
)
