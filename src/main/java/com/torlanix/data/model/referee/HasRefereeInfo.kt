package com.torlanix.data.model.referee

import com.google.gson.annotations.SerializedName

/** Server payload. */
data class HasRefereeInfo(
    @SerializedName("IsHasRefereeMan")
    val isHasRefereeMan: Boolean = false,
    @SerializedName("LocationName")
    val locationName: String? = null,
    @SerializedName("IsRefereeManBindFromGuid")
    val isRefereeManBindFromGuid: Boolean = false,
    @SerializedName("Name")
    val name: String? = null
)
