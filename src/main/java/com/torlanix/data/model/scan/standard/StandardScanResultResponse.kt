package com.torlanix.data.model.scan.standard

import com.google.gson.annotations.SerializedName

/** API response envelope. */
data class StandardScanResultResponse(
    @SerializedName("ReturnCode")
    val returnCode: String? = null,
    @SerializedName("Message")
    val message: String? = null,
    @SerializedName("Data")
    val data: ScanResultData? = null
)
