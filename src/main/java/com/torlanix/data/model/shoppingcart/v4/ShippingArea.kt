package com.torlanix.data.model.shoppingcart.v4

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Shipping area chosen in the cart. */
data class ShippingArea(
    @SerializedName("Id")
    val id: Long? = null,
    @SerializedName("Name")
    val name: String? = null,
    @SerializedName("DeliveryTypeId")
    val deliveryTypeId: Int? = null
) : Serializable
