package com.torlanix.data.model.brivanor

import com.google.gson.annotations.SerializedName

/** Member's total point balance. */
data class TotalBalancePointData(
    @SerializedName("TotalBalancePoint")
    val totalBalancePoint: java.math.BigDecimal? = null,
    @SerializedName("EarliestExpireDate")
    val earliestExpireDate: com.torlanix.data.model.gson.TorlanixDate? = null,
    @SerializedName("LoyaltyPointList")
    val loyaltyPointList: List<LoyaltyPointInfo> = emptyList(),
    @SerializedName("EarliestExpirationPoint")
    val earliestExpirationPoint: LoyaltyPointInfo? = null,
    @SerializedName("IsPointHistoryTabBarEnabled")
    val isPointHistoryTabBarEnabled: Boolean = false
) {
    /** The points by expiry date, as the loyalty point screen names [loyaltyPointList]. */
    val pointList: List<LoyaltyPointInfo> get() = loyaltyPointList
}
