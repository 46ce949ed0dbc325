package com.torlanix.data.model.cytero.v2

import com.google.gson.annotations.SerializedName

/** Coupon list filter setting. */
data class CouponFilterSetting(
    @SerializedName("CouponTypes")
    val couponTypes: List<CouponType> = emptyList()
)
