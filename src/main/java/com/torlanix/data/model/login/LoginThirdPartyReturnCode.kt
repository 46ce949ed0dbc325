package com.torlanix.data.model.login

import com.google.gson.annotations.SerializedName

/** API response envelope. */
data class LoginThirdPartyReturnCode(
    @SerializedName("ReturnCode")
    val returnCode: String? = null,
    @SerializedName("Message")
    val message: String = "",
    @SerializedName("Data")
    val data: Data? = null
) {
    /** A third-party account's member status: whether it was just registered, and the token its login goes on with. */
    data class Data(
        @SerializedName("IsThirdPartyNewRegistered")
        val isThirdPartyNewRegistered: Boolean? = null,
        @SerializedName("Token")
        val token: String? = null
    )
}
