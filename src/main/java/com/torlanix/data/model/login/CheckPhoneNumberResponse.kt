package com.torlanix.data.model.login

import com.google.gson.annotations.SerializedName

/** Server payload. */
data class CheckPhoneNumberResponse(
    @SerializedName("ReturnCode")
    val returnCode: String? = null,
    @SerializedName("Message")
    val message: String? = null
)
