package com.torlanix.data.model.invitecode

import com.google.gson.annotations.SerializedName

/** API response envelope. */
data class InviteHistoryResponse(
    @SerializedName("ReturnCode")
    val returnCode: String? = null,
    @SerializedName("Message")
    val message: String? = null
)
