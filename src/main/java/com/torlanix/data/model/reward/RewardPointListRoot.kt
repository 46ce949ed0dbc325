package com.torlanix.data.model.reward

import com.google.gson.annotations.SerializedName

/** Response of the shop's reward point activities. */
data class RewardPointListRoot(
    @SerializedName("ReturnCode")
    val returnCode: String? = null,
    @SerializedName("Message")
    val message: String? = null,
    @SerializedName("Data")
    val rewardPointListDatum: Datum? = null,
) {
    /** Payload. */
    data class Datum(@SerializedName("RewardPointList") val rewardPointLists: ArrayList<RewardPointList>? = null)
}
