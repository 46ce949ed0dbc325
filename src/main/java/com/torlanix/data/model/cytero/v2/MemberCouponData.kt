package com.torlanix.data.model.cytero.v2

import com.google.gson.annotations.SerializedName

/** Member coupon response payload. */
data class MemberCouponData(
    @SerializedName("TotalCount")
    val totalCount: Int = 0,
    @SerializedName("List")
    val list: List<MemberCoupon> = emptyList()
)
