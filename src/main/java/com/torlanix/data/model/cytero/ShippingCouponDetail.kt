package com.torlanix.data.model.cytero

import com.google.gson.annotations.SerializedName
import com.torlanix.data.model.gson.TorlanixDate
import java.io.Serializable
import java.math.BigDecimal

/** Shipping coupon detail. */
data class ShippingCouponDetail(
    @SerializedName("ShippingDiscountType")
    val shippingDiscountType: String? = null,
    @SerializedName("Id")
    val id: Long? = null,
    @SerializedName("SlaveId")
    val slaveId: Long? = null,
    @SerializedName("IsOffline")
    val isOffline: Boolean? = null,
    @SerializedName("TicketDisplayText")
    val ticketDisplayText: String? = null,
    @SerializedName("UsingEndDateTime")
    val usingEndDateTime: TorlanixDate? = null,
    @SerializedName("DiscountPrice")
    val discountPrice: BigDecimal? = null,
    @SerializedName("CyteRoUsingMinPrice")
    val cyteRoUsingMinPrice: BigDecimal? = null,
    @SerializedName("CyteRoMinPriceBalance")
    val cyteRoMinPriceBalance: BigDecimal? = null,
    @SerializedName("PieceThresholdBalance")
    val pieceThresholdBalance: Int? = null,
    @SerializedName("IsMatchedShippingProfile")
    val isMatchedShippingProfile: Boolean? = null,
) : Serializable
