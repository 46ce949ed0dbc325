package com.torlanix.data.model.invitecode

import com.google.gson.annotations.SerializedName

/** API response envelope. */
data class InvitePromoCodeResponse(
    @SerializedName("ReturnCode")
    val returnCode: String? = null,
    @SerializedName("Message")
    val message: String? = null,
    @SerializedName("Data")
    val data: InvitePromoCode? = null,
)

/** The member's invite code and the campaign it belongs to. */
data class InvitePromoCode(
    @SerializedName("InviteCode") val inviteCode: String? = null,
    @SerializedName("Title") val title: String? = null,
    @SerializedName("MissionText") val missionText: String? = null,
    @SerializedName("Rules") val rules: List<String> = emptyList(),
    @SerializedName("RewardText") val rewardText: String? = null,
    @SerializedName("Rewards") val rewards: List<String> = emptyList(),
    @SerializedName("InviteLink") val inviteLink: String? = null,
)
