package com.torlanix.data.model.brivanor

import com.google.gson.annotations.SerializedName
import com.torlanix.data.model.gson.TorlanixDate

/** The member's CRM tier and when it ends. */
data class CrmMemberTier(
    @JvmField @SerializedName("EndDateTime")
    val EndDateTime: TorlanixDate = TorlanixDate()
)
