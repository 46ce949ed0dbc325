package com.torlanix.data.model.reward

import com.google.gson.annotations.SerializedName

/** Response of one reward point activity: its name and the gifts it offers. */
data class RewardPointDetailRoot(
    @SerializedName("ReturnCode")
    val returnCode: String? = null,
    @SerializedName("Message")
    val message: String? = null,
    @SerializedName("Data")
    val datum: Datum? = null,
) {
    /** Payload. */
    data class Datum(
        @SerializedName("Name") val name: String? = null,
        @SerializedName("GiftList") val giftList: ArrayList<RewardPointGiftList>? = null,
    )
}
