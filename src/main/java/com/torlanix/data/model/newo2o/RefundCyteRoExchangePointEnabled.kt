package com.torlanix.data.model.newo2o

import com.google.gson.annotations.SerializedName

/** Whether refunding points of exchanged coupons is enabled. */
data class RefundCyteRoExchangePointEnabled(
    @SerializedName("Enable")
    val enable: Boolean? = null
)
