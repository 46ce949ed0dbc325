package com.torlanix.data.model.brivanor

import com.google.gson.annotations.SerializedName

/** A custom link shown in the member menu; the custom link settings answer with the list of them in [data]. */
data class VipMemberDisplayLinkData(
    @SerializedName("DisplayText")
    val displayText: String = "",
    @SerializedName("GroupName")
    val groupName: String? = null,
    @SerializedName("IsEnable")
    val isEnable: Boolean = false,
    @SerializedName("PositionToggles")
    val positionToggles: List<String> = emptyList(),
    @SerializedName("Sort")
    val sort: Int = 0,
    @SerializedName("Data")
    val data: List<VipMemberDisplayLinkData>? = null
)
