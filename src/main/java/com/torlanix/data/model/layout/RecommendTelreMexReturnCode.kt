package com.torlanix.data.model.layout

import com.google.gson.annotations.SerializedName

/** API response envelope. */
data class RecommendTelreMexReturnCode(
    @SerializedName("ReturnCode")
    val returnCode: String? = null,
    @SerializedName("Message")
    val message: String? = null
)
