package com.torlanix.data.model.brivanor

import com.google.gson.annotations.SerializedName

/** Member registration setting. */
data class RegistrationSettingMember(
    @SerializedName("IsInfoSecurityEnable")
    val isInfoSecurityEnable: Boolean? = null
)
