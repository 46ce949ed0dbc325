package com.torlanix.data.model.brivanor

import com.google.gson.annotations.SerializedName

/** Whether the point exchange link is enabled. */
data class TransactionLinkEnableResult(
    @SerializedName("ReturnCode")
    val returnCode: String? = null,
    @SerializedName("Message")
    val message: String? = null,
    @SerializedName("Data")
    val data: Data? = null
) {
    /** Payload. */
    data class Data(@SerializedName("EnableLink") val enableLink: Boolean? = null)
}
