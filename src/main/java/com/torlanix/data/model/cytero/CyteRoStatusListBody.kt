package com.torlanix.data.model.cytero

import com.google.gson.annotations.SerializedName

/** Request body for member coupon statuses. */
data class CyteRoStatusListBody(
    @SerializedName("CyteRoIdList")
    val cyteRoIdList: List<Long> = emptyList()
)
