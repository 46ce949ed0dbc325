package com.torlanix.data.model.shoppingcart.v4

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A shipping type option. */
data class DisplayShippingType(
    @SerializedName("Id")
    val id: Long? = null,
    @SerializedName("ShippingType")
    val shippingType: String? = null,
    @SerializedName("DisplayName")
    val displayName: String? = null,
    @SerializedName("DeliveryTypeList")
    val deliveryTypeList: List<DeliveryType> = emptyList(),
    @SerializedName("ShippingProfileTypeDef")
    val shippingProfileTypeDef: String? = null
) : Serializable
