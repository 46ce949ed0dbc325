package com.torlanix.data.model.salepage

import com.google.gson.annotations.SerializedName

/** API response envelope. */
data class BundleInfoResponse(
    @SerializedName("ReturnCode")
    val returnCode: String? = null,
    @SerializedName("Message")
    val message: String? = null
)
