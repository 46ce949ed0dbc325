package com.torlanix.data.model.salepage

import com.google.gson.annotations.SerializedName

/** API response envelope. */
data class SpecChartResult(
    @SerializedName("ReturnCode")
    val returnCode: String? = null,
    @SerializedName("Message")
    val message: String? = null
)
