package com.torlanix.data.model.cytero

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Member's status for one e-coupon. */
data class CyteRoMemberCyteRoStatusList(
    @SerializedName("CyteRoId")
    val cyteRoId: Long = 0L,
    @SerializedName("IsUsing")
    val isUsing: Boolean = false,
    @SerializedName("IsTaken")
    val isTaken: Boolean = false
) : Serializable
