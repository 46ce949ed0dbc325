package com.torlanix.data.model.cytero

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Member's e-coupon status list response. */
data class CyteRoStatusList(
    @JvmField @SerializedName("MemberCyteRoStatusList")
    val MemberCyteRoStatusList: List<CyteRoMemberCyteRoStatusList>? = null
) : Serializable
