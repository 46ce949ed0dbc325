package com.torlanix.data.model.salepage

import com.google.gson.annotations.SerializedName

/** API response envelope of a spec chart: its HTML [Data.content]. */
data class SpecChartResult(
    @SerializedName("ReturnCode")
    val returnCode: String? = null,
    @SerializedName("Message")
    val message: String? = null,
    @SerializedName("Data")
    val data: Data = Data()
) {
    data class Data(@SerializedName("Content") val content: String? = null)
}
