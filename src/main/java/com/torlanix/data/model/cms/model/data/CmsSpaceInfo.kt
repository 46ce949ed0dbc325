package com.torlanix.data.model.cms.model.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Spacing of a CMS module. */
data class CmsSpaceInfo(
    @SerializedName("BackgroundColor")
    val backgroundColor: String? = null,
    @SerializedName("PaddingTop")
    val paddingTop: Int? = null,
    @SerializedName("PaddingBottom")
    val paddingBottom: Int? = null,
    @SerializedName("PaddingLeft")
    val paddingLeft: Int? = null,
    @SerializedName("PaddingRight")
    val paddingRight: Int? = null,
    @SerializedName("SpacingSetting")
    val spacingSetting: String? = null
) : Serializable
