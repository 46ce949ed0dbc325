package com.torlanix.data.model.cytero.v2

import com.google.gson.annotations.SerializedName

/** Coupon availability response. */
data class CouponAvailabilityResponse(
    @SerializedName("ReturnCode")
    val returnCode: String? = null,
    @SerializedName("Message")
    val message: String? = null,
    @SerializedName("Data")
    val data: Boolean? = null
)
