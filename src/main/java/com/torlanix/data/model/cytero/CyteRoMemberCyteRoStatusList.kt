package com.torlanix.data.model.cytero

import com.google.gson.annotations.SerializedName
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
    val exchangeRecordId: Long? = null
) : Serializable
