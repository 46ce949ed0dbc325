package com.torlanix.data.model.invitecode

import com.google.gson.annotations.SerializedName
import h9.InviteRecord

/** API response envelope. */
data class InviteHistoryResponse(
    @SerializedName("ReturnCode")
    val returnCode: String? = null,
    @SerializedName("Message")
    val message: String? = null,
    @SerializedName("Data")
    val data: Data? = null,
) {
    /** One page of the member's invite records. */
    data class Data(
        @SerializedName("TotalCount") val totalCount: Int = 0,
        @SerializedName("List") val list: List<InviteRecord>? = null,
    )
}
