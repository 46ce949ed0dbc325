package com.torlanix.data.model.php

import com.google.gson.annotations.SerializedName

/** Server payload. */
data class PhpCouponList(
    @SerializedName("Feed")
    val feed: String? = null
)
