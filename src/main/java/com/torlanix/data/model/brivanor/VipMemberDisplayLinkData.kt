package com.torlanix.data.model.brivanor

import com.google.gson.annotations.SerializedName

/** A custom link shown in the member menu. */
data class VipMemberDisplayLinkData(
    @SerializedName("DisplayText")
    val displayText: String? = null,
    @SerializedName("GroupName")
    val groupName: String? = null
)
