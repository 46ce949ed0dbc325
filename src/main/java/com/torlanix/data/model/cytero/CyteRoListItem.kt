package com.torlanix.data.model.cytero

import com.google.gson.annotations.SerializedName
import com.torlanix.data.model.gson.TorlanixDate
import java.math.BigDecimal
import java.io.Serializable

/** An e-coupon list entry. */
data class CyteRoListItem(
    @SerializedName("Id")
    val id: Long = 0L,
    @SerializedName("Title")
    val title: String? = null,
    @SerializedName("CyteRoTypeDef")
    val CyteRoTypeDef: String? = null,
    @SerializedName("DiscountPrice")
    val DiscountPrice: BigDecimal? = null,
    @SerializedName("StartDateTime")
    val StartDateTime: TorlanixDate = TorlanixDate(),
    @SerializedName("EndDateTime")
    val EndDateTime: TorlanixDate = TorlanixDate(),
    @SerializedName("UsingStartDateTime")
    val UsingStartDateTime: TorlanixDate = TorlanixDate(),
    @SerializedName("UsingEndDateTime")
    val UsingEndDateTime: TorlanixDate = TorlanixDate(),
    @SerializedName("IsOnline")
    val IsOnline: Boolean = false,
    @SerializedName("IsOffline")
    val IsOffline: Boolean = false,
    @SerializedName("HasCyteRoUsingMinPrice")
    val HasCyteRoUsingMinPrice: Boolean = false,
    @SerializedName("CyteRoUsingMinPrice")
    val CyteRoUsingMinPrice: BigDecimal? = null,
    @SerializedName("CouponTotalCount")
    val CouponTotalCount: Int = 0,
    @SerializedName("DiscountTypeDef")
    val DiscountTypeDef: String? = null,
    @SerializedName("DiscountPercent")
    val DiscountPercent: BigDecimal? = null,
    @SerializedName("TicketDisplayText")
    val TicketDisplayText: String? = null,
    @SerializedName("IsApplicableForSomeProducts")
    val IsApplicableForSomeProducts: Boolean = false,
    /** "Relative" when each member's days of use start from the day they take it. */
    @SerializedName("UseDurationType")
    val UseDurationType: String? = null,
    @SerializedName("ImgUrl")
    val ImgUrl: String? = null,
    @SerializedName("HasMemberTierLevel")
    val HasMemberTierLevel: Boolean = false,
    @SerializedName("IsMatchMemberTierCondition")
    val IsMatchMemberTierCondition: Boolean = false,
    @SerializedName("HasRemainedCyteRo")
    val HasRemainedCyteRo: Boolean = false,
    @SerializedName("PieceThreshold")
    val pieceThreshold: Int? = null
) : Serializable {
    /** The e-coupon's id, as the list builder reads it. */
    val CyteRoId: Long get() = id
    /** The e-coupon's name, as the list builder reads it. */
    val Name: String? get() = title
}
