package com.torlanix.data.model.brivanor

import com.google.gson.annotations.SerializedName

/** Result of unbinding a membership card. */
data class MemberCardUnbindData(
    @SerializedName("ReturnCode")
    val returnCode: ReturnCode? = null,
    @SerializedName("Message")
    val message: String? = null
) {
    /** Return codes of the unbind call. */
    enum class ReturnCode { API0001, API0002 }
}
