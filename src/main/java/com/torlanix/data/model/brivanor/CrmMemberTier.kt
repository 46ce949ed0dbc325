package com.torlanix.data.model.brivanor

import com.google.gson.annotations.SerializedName
import com.torlanix.data.model.gson.TorlanixDate

/** The member's CRM tier: its name, its card image and when it ends. */
data class CrmMemberTier(
    @JvmField @SerializedName("EndDateTime")
    val EndDateTime: TorlanixDate = TorlanixDate(),
    @JvmField @SerializedName("MemberCardLevel")
    val MemberCardLevel: String? = null,
    @JvmField @SerializedName("MemberCardImagePath")
    val MemberCardImagePath: String? = null
)
