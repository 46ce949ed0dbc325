package com.torlanix.data.model.login

import com.google.gson.annotations.SerializedName

/** Login API response. */
data class LoginReturnCode(
    @JvmField @SerializedName("ReturnCode")
    val ReturnCode: String? = null,
    @JvmField @SerializedName("Data")
    val Data: String? = null,
    @JvmField @SerializedName("Message")
    val Message: String? = null
)
