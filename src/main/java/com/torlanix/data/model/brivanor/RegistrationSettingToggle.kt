package com.torlanix.data.model.brivanor

import com.google.gson.annotations.SerializedName

/** Response of the registration setting toggle. */
data class RegistrationSettingToggle(
    @SerializedName("ReturnCode")
    val returnCode: String? = null,
    @SerializedName("Data")
    val data: Boolean? = null
)
