package com.torlanix.data.model.cytero.v2

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A coupon (v2 API). */
data class Coupon(
    @SerializedName("Id")
    val id: Long = 0L,
    @SerializedName("CouponType")
    val couponType: CouponType? = null,
    @SerializedName("IsAssignLocationDispatched")
    val isAssignLocationDispatched: Boolean? = null
) : Serializable
