package com.torlanix.data.model.cytero

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** An e-coupon list entry. */
data class CyteRoListItem(
    @SerializedName("Id")
    val id: Long = 0L,
    @SerializedName("Title")
    val title: String? = null
) : Serializable
