package com.torlanix.data.model.php

import com.google.gson.annotations.SerializedName

/** API response envelope. */
data class PhpCouponTakeResponse(
    @SerializedName("ReturnCode")
    val returnCode: String? = null,
    @SerializedName("Message")
    val message: String? = null
)
