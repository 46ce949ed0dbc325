package com.torlanix.data.model.cytero

import com.google.gson.annotations.SerializedName
import com.torlanix.data.model.gson.TorlanixDate
import java.io.Serializable

/** Detail of an e-coupon (CyteRo). */
data class CyteRoDetail(
    @SerializedName("Id")
    val id: Long = 0L,
    @JvmField @SerializedName("IsOnline")
    val IsOnline: Boolean = false,
    @SerializedName("DiscountTypeDef")
    val discountTypeDef: String? = null,
    @SerializedName("Title")
    val title: String? = null,
    @SerializedName("SlaveId")
    val slaveId: Long? = null,
    @SerializedName("SN")
    val sn: String = "",
    @SerializedName("CouponName")
    val couponName: String? = null,
    @SerializedName("CouponNotify")
    val couponNotify: String = "",
    @SerializedName("Quantity")
    val quantity: Int = 0,
    @SerializedName("IsOpen")
    val isOpen: Boolean = false,
    @SerializedName("IsHiddenCyteRo")
    val isHiddenCyteRo: Boolean = false,
    @SerializedName("IsLimitedAppDownload")
    val isLimitedAppDownload: Boolean = false,
    @SerializedName("IsPhysicalCard")
    val isPhysicalCard: Boolean = false,
    @SerializedName("IsPopularGiveaway")
    val isPopularGiveaway: Boolean = false,
    @JvmField @SerializedName("SalePageId")
    val SalePageId: Int = 0,
    @SerializedName("Description")
    val description: String? = null,
    @SerializedName("ExchangePoint")
    val exchangePoint: Double = 0.0,
    @SerializedName("IsTransferable")
    val isTransferable: Boolean = false,
    @SerializedName("StartDateTime")
    val startDateTime: TorlanixDate? = null,
    @SerializedName("EndDateTime")
    val endDateTime: TorlanixDate? = null,
    /** A shipping coupon's discount, its cap, the shipping it is for and its threshold (a price, else pieces). */
    @SerializedName("ShippingDiscountType")
    val shippingDiscountType: String? = null,
    @SerializedName("MaxDiscountLimit")
    val maxDiscountLimit: java.math.BigDecimal? = null,
    @SerializedName("ShippingMethodText")
    val shippingMethodText: String? = null,
    @SerializedName("IsPriceThreshold")
    val isPriceThreshold: Boolean = false,
    @SerializedName("ThresholdPrice")
    val thresholdPrice: java.math.BigDecimal? = null,
    @SerializedName("PieceThreshold")
    val pieceThreshold: Int? = null
) : Serializable
