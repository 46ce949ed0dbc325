package com.torlanix.data.model.brivanor

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Member registration setting. */
data class RegistrationSettingMember(
    @SerializedName("IsInfoSecurityEnable")
    val isInfoSecurityEnable: Boolean? = null,
    @SerializedName("IsEnabled")
    val isEnabled: Boolean? = null,
    @SerializedName("IsProfileInfoMissing")
    val isProfileInfoMissing: Boolean? = null,
    @SerializedName("IsExtraInfoMissing")
    val isExtraInfoMissing: Boolean? = null,
    @SerializedName("IsPromptInShoppingCart")
    val isPromptInShoppingCart: Boolean? = null
) : Serializable
