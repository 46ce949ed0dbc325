package com.torlanix.data.model.cytero.v2

import com.google.gson.annotations.SerializedName

/** Coupon list response. */
data class CouponListResponse(
    @SerializedName("ReturnCode")
    val returnCode: String? = null,
    @SerializedName("Message")
    val message: String? = null,
    @SerializedName("Data")
    val data: CouponListData? = null
)
