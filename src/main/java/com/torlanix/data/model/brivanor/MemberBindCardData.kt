package com.torlanix.data.model.brivanor

import com.google.gson.annotations.SerializedName

/** Result of binding a membership card. */
data class MemberBindCardData(
    @SerializedName("ReturnCode")
    val returnCode: ReturnCode? = null,
    @SerializedName("Message")
    val message: String? = null,
    @SerializedName("Data")
    val data: Data? = null
) {
    /** The card that was bound. */
    data class Data(
        @SerializedName("MembershipCardCode")
        val membershipCardCode: String? = null
    )

    /** Return codes of the bind call. */
    enum class ReturnCode { API0001, API0002 }
}
