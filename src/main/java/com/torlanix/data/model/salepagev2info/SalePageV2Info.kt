package com.torlanix.data.model.salepagev2info

import com.google.gson.annotations.SerializedName

/** Response of the sale page v2 info API. */
data class SalePageV2Info(
    @SerializedName("ReturnCode")
    val returnCode: String? = null,
    @SerializedName("Message")
    val message: String? = null,
    @SerializedName("Data")
    var data: Data = Data() // a response without data still gives an empty page
)
