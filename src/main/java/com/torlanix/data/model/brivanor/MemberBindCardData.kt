package com.torlanix.data.model.brivanor

import com.google.gson.annotations.SerializedName

/** Result of binding a membership card. */
data class MemberBindCardData(
    @SerializedName("ReturnCode")
    val returnCode: ReturnCode? = null,
    @SerializedName("Message")
    val message: String? = null
) {
    /** Return codes of the bind call. */
    enum class ReturnCode { API0001, API0002 }
}
