package com.torlanix.data.model.cytero.v2

import com.google.gson.annotations.SerializedName

/** Response of the member's coupon list. */
data class MemberCouponListResponse(
    @SerializedName("ReturnCode")
    val returnCode: String? = null,
    @SerializedName("Message")
    val message: String? = null,
    @SerializedName("Data")
    val data: MemberCouponData? = null
)
