package com.torlanix.data.model.shoppingcart.v4

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A delivery type tag. */
data class DeliveryType(
    @SerializedName("Id")
    val id: Long? = null,
    @SerializedName("Name")
    val name: String? = null,
    @SerializedName("TemperatureTypeDef")
    val temperatureTypeDef: TemperatureTypeDef? = null,
    @SerializedName("FeeTypeDef")
    val feeTypeDef: FeeTypeDef? = null,
    @SerializedName("IsSelected")
    val isSelected: Boolean = false,
    @SerializedName("WeightLimit")
    val weightLimit: java.math.BigDecimal? = null,
    @SerializedName("ShippingProfileTypeDef")
    val shippingProfileTypeDef: String? = null
) : Serializable
