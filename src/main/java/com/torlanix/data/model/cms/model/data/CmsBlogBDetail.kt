package com.torlanix.data.model.cms.model.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Text detail of a CMS blog module. */
data class CmsBlogBDetail(
    @SerializedName("Content")
    val content: String? = null,
    @SerializedName("Align")
    val align: String? = null
) : Serializable
