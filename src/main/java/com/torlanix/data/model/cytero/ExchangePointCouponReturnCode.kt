package com.torlanix.data.model.cytero

import com.google.gson.annotations.SerializedName

/** Result of exchanging points for a coupon. */
data class ExchangePointCouponReturnCode(
    @SerializedName("ReturnCode")
    val returnCode: String? = null,
    @SerializedName("CyteRoSlaveId")
    val cyteRoSlaveId: Long? = null,
    @SerializedName("Message")
    val message: String? = null
)
