package com.torlanix.data.model.cytero.v2

import com.google.gson.annotations.SerializedName

/** Locations where a coupon can be used. */
data class CouponAvailableLocationResponse(
    @SerializedName("ReturnCode")
    val returnCode: String? = null,
    @SerializedName("Message")
    val message: String? = null,
    @SerializedName("Data")
    val data: List<String>? = null
)
