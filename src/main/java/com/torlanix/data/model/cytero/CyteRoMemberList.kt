package com.torlanix.data.model.cytero

import com.google.gson.annotations.SerializedName

/** Member coupon list. */
data class CyteRoMemberList(
    @SerializedName("List")
    val list: List<CyteRoListItem> = emptyList()
)
