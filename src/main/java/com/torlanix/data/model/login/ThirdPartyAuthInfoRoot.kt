package com.torlanix.data.model.login

import com.google.gson.annotations.SerializedName

/** API response envelope. */
data class ThirdPartyAuthInfoRoot(
    @SerializedName("ReturnCode")
    val returnCode: String? = null,
    @SerializedName("Message")
    val message: String? = null,
    @SerializedName("Data")
    val data: Data = Data()
) {
    /** Third-party login button settings. */
    data class Data(@SerializedName("ThirdPartyBtnContent") val thirdPartyBtnContent: String? = null)
}
