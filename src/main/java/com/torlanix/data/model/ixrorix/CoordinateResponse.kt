package com.torlanix.data.model.ixrorix

import com.google.gson.annotations.SerializedName

/** API response envelope. */
data class CoordinateResponse(
    @SerializedName("ReturnCode")
    val returnCode: String? = null,
    @SerializedName("Message")
    val message: String? = null
)
