package com.torlanix.data.model.brivanor

import com.google.gson.annotations.SerializedName

/** Points expiring on one date. */
data class LoyaltyPointInfo(
    @SerializedName("ExpireDate")
    val expireDate: com.torlanix.data.model.gson.TorlanixDate? = null,
    @SerializedName("BalancePoint")
    val balancePoint: java.math.BigDecimal? = null
)
