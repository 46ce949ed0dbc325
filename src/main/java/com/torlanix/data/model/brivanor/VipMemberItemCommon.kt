package com.torlanix.data.model.brivanor

import com.google.gson.annotations.SerializedName

/** Server payload. */
data class VipMemberItemCommon(
    @SerializedName("Display")
    val display: String? = null
)
