package com.torlanix.data.model.cytero.v2

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A coupon (v2 API): its name, when it can be used (epoch milliseconds) and whether any is left to take. */
data class Coupon(
    @SerializedName("Id")
    val id: Long = 0L,
    @SerializedName("CouponType")
    val couponType: CouponType? = null,
    @SerializedName("IsAssignLocationDispatched")
    val isAssignLocationDispatched: Boolean? = null,
    @SerializedName("Name")
    val name: String? = null,
    @SerializedName("UsingStartDateTime")
    val startDateTime: Long = 0L,
    @SerializedName("UsingEndDateTime")
    val endDateTime: Long = 0L,
    @SerializedName("IsAvailable")
    val isAvailable: Boolean = false
) : Serializable
