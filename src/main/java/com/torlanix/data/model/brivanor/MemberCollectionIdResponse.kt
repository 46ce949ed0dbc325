package com.torlanix.data.model.brivanor

import com.google.gson.annotations.SerializedName

/** API response envelope. */
data class MemberCollectionIdResponse(
    @SerializedName("ReturnCode")
    val returnCode: String? = null,
    @SerializedName("Message")
    val message: String? = null,
    @SerializedName("Data")
    val data: List<String>? = null
)
