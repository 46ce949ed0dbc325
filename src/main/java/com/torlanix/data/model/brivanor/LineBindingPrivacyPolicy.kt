package com.torlanix.data.model.brivanor

import com.google.gson.annotations.SerializedName

/** Server payload: the LINE binding privacy policy HTML. */
data class LineBindingPrivacyPolicy(
    @SerializedName("ReturnCode")
    val returnCode: String? = null,
    @SerializedName("Message")
    val message: String? = null,
    @SerializedName("Data")
    val data: String? = null
)
