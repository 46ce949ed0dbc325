package com.torlanix.data.model.cytero

import com.google.gson.annotations.SerializedName

/** Result of taking a coupon. */
data class MemberCouponSetupReturnData(
    @SerializedName("ReturnCode")
    val returnCode: String? = null,
    @SerializedName("Message")
    val message: String? = null
)
