package com.torlanix.data.model.cytero

import com.google.gson.annotations.SerializedName

/** Response with a coupon dispatch code. */
data class DispatchCodeResponse(
    @SerializedName("ReturnCode")
    val returnCode: String? = null,
    @SerializedName("Message")
    val message: String? = null,
    @SerializedName("Data")
    val data: String? = null
)
