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
    val shippingProfileTypeDef: String? = null,
    @SerializedName("Name")
    val name: String? = null,
    /** The fee before discounts, and what the member pays. */
    @SerializedName("Fee")
    val fee: java.math.BigDecimal? = null,
    @SerializedName("TotalFee")
    val totalFee: java.math.BigDecimal? = null,
    /** The shop recommends this option (e.g. the lowest fee). */
    @SerializedName("IsRecommand")
    val isRecommand: Boolean? = null,
    @SerializedName("PayShippingPromotionList")
    val payShippingPromotionList: List<PayShippingPromotion>? = null
) : Serializable
