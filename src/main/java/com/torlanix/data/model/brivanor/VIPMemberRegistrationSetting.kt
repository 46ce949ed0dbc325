package com.torlanix.data.model.brivanor

import com.google.gson.annotations.SerializedName

/** Response of VIP member registration settings. */
data class VIPMemberRegistrationSetting(
    @SerializedName("ReturnCode")
    val returnCode: String? = null,
    @SerializedName("Message")
    val message: String? = null,
    @SerializedName("Data")
    val data: RegistrationSettingMemberData? = null
)
