package com.torlanix.data.model.cms.model.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Title of a CMS module. */
data class CmsTitle(
    @SerializedName("IsTurnOn")
    val isTurnOn: Boolean = false,
    @SerializedName("Title")
    val title: String? = null,
    @SerializedName("IsHide")
    val isHide: Boolean = false
) : Serializable
