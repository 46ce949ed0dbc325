package com.torlanix.data.model.brivanor

import com.google.gson.annotations.SerializedName

/** Result of transferring points between cards. */
data class TransferPointData(
    @SerializedName("ReturnCode")
    val returnCode: ReturnCode? = null,
    @SerializedName("Message")
    val message: String? = null
) {
    /** Return codes of the transfer call. */
    enum class ReturnCode { API0001, API0002 }
}
