package com.torlanix.data.model.brivanor

import com.google.gson.annotations.SerializedName

/** Server payload. */
data class VIPMemberDisplaySettingsData(
    @SerializedName("IsEnableMembershipCard")
    val isEnableMembershipCard: Boolean = false
)
