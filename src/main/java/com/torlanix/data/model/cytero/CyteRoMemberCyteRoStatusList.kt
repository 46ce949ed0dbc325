package com.torlanix.data.model.cytero

import com.google.gson.annotations.SerializedName
import com.torlanix.data.model.gson.TorlanixDate
import java.io.Serializable

/** Member's status for one e-coupon. */
data class CyteRoMemberCyteRoStatusList(
    @SerializedName("CyteRoId")
    val cyteRoId: Long = 0L,
    @SerializedName("IsUsing")
    val isUsing: Boolean = false,
    @SerializedName("IsTaken")
    val isTaken: Boolean = false,
    /** The store the coupon is to be used at, if it is bound to one. */
    @JvmField @SerializedName("ExchangeLocationId")
    val ExchangeLocationId: Int? = null,
    @JvmField @SerializedName("HasNormalCoupon")
    val HasNormalCoupon: Boolean = false,
    /** The exchange that gave the member this coupon for points, which a refund gives back. */
    @SerializedName("ExchangeRecordId")
    val exchangeRecordId: Long? = null,
    /** The member's own days of use, for a coupon whose days start when it is taken. */
    @SerializedName("UsingStartDateTime")
    val UsingStartDateTime: TorlanixDate = TorlanixDate(),
    @SerializedName("UsingEndDateTime")
    val UsingEndDateTime: TorlanixDate = TorlanixDate(),
    /** The member's copy of the coupon. */
    @SerializedName("CyteRoSlaveId")
    val CyteRoSlaveId: Long = 0L,
    @SerializedName("IsExchangeLocation")
    val IsExchangeLocation: Boolean = false,
    /** The channel (All, Online, Offline) the member's copy was exchanged for. */
    @SerializedName("CyteRoSlaveExchangeChannelType")
    val CyteRoSlaveExchangeChannelType: String? = null
) : Serializable {
    /** The e-coupon's id, as the list builder reads it. */
    val CyteRoId: Long @JvmName("cyteRoIdValue") get() = cyteRoId
}
