package com.torlanix.data.model.login

import com.google.gson.annotations.SerializedName

/** LINE official account channel info for LINE login. */
data class LoginLineInfo(
    @SerializedName("ReturnCode")
    val returnCode: String? = null,
    @SerializedName("Data")
    val data: Data? = null
) {
    /** Channel payload. */
    data class Data(@SerializedName("LoginChannelId") val loginChannelId: String? = null)
}
