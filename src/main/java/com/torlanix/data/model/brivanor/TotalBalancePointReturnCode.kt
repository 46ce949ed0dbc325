package com.torlanix.data.model.brivanor

import com.google.gson.annotations.SerializedName

/** Response of the member's total point balance. */
data class TotalBalancePointReturnCode(
    @SerializedName("ReturnCode")
    val returnCode: String? = null,
    @SerializedName("Message")
    val message: String? = null,
    @SerializedName("Data")
    val data: TotalBalancePointData? = null
)
