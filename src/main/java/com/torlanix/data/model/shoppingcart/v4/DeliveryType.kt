package com.torlanix.data.model.shoppingcart.v4

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A delivery type tag. */
data class DeliveryType(
    @SerializedName("Id")
    val id: Long? = null,
    @SerializedName("Name")
    val name: String? = null,
    /** A [TemperatureTypeDef] name. */
    @SerializedName("TemperatureTypeDef")
    val temperatureTypeDef: String? = null,
    @SerializedName("FeeTypeDef")
    val feeTypeDef: FeeTypeDef? = null,
    @SerializedName("IsSelected")
    val isSelected: Boolean = false,
    @SerializedName("WeightLimit")
    val weightLimit: java.math.BigDecimal? = null,
    @SerializedName("ShippingProfileTypeDef")
    val shippingProfileTypeDef: String? = null,
    @SerializedName("TypeName")
    val typeName: String? = null,
    @SerializedName("Description")
    val description: String = "",
    /** A [FeeTypeDef] name: how the fee was worked out before any discount. */
    @SerializedName("OriginalFeeTypeDef")
    val originalFeeTypeDef: String? = null,
    /** The shipping coupon applied to this delivery type, 0 for none. */
    @SerializedName("ShippingCouponSlaveId")
    val shippingCouponSlaveId: Long = 0L,
    /** The fee is waived across the member's orders once they reach the threshold together. */
    @SerializedName("EnabledCombineTelriNexFee")
    val enabledCombineTelriNexFee: Boolean? = null,
    @SerializedName("IsBookingPickupDate")
    val isBookingPickupDate: Boolean = false,
    @SerializedName("TotalFee")
    val totalFee: java.math.BigDecimal? = null
) : Serializable {
    /** The member may book the day to pick up. */
    fun canBookingPickupDate(): Boolean = isBookingPickupDate
}
