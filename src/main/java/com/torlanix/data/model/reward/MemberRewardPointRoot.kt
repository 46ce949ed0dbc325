package com.torlanix.data.model.reward

import com.google.gson.annotations.SerializedName

/** Response of the member's reward points. */
data class MemberRewardPointRoot(
    @SerializedName("ReturnCode")
    val returnCode: String? = null,
    @SerializedName("Message")
    val message: String? = null,
    @SerializedName("Data")
    val datum: Datum = Datum()
) {
    /** Payload. */
    data class Datum(@SerializedName("MemberRewardPoint") val memberRewardPoint: Int = 0)
}
