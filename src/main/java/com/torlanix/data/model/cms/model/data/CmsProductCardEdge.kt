package com.torlanix.data.model.cms.model.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Image edge scale of a CMS product card. */
data class CmsProductCardEdge(
    @SerializedName("HeightWidthRatio")
    val heightWidthRatio: Double = 1.0
) : Serializable
