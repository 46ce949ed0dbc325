package com.torlanix.data.model.cytero.v2

import com.google.gson.annotations.SerializedName

/** A page of coupons. */
data class CouponListData(
    @SerializedName("TotalCount")
    val totalCount: Int = 0,
    @SerializedName("List")
    val list: List<Coupon> = emptyList()
)
