package com.torlanix.data.model.cytero.v2

import com.google.gson.annotations.SerializedName

/** Member coupon response payload. */
data class MemberCouponData(
    @SerializedName("List")
    val list: List<MemberCoupon> = emptyList()
)
