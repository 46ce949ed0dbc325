package com.torlanix.data.model.cytero

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Shipping coupon detail. */
data class ShippingCouponDetail(
    @SerializedName("ShippingDiscountType")
    val shippingDiscountType: String? = null
) : Serializable
