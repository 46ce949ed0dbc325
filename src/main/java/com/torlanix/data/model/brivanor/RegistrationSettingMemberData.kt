package com.torlanix.data.model.brivanor

import com.google.gson.annotations.SerializedName

/** Registration settings payload. */
data class RegistrationSettingMemberData(
    @SerializedName("RegistrationSettingMember")
    val registrationSettingMember: RegistrationSettingMember? = null
)
