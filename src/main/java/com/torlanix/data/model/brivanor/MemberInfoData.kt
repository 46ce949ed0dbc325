package com.torlanix.data.model.brivanor

import com.google.gson.annotations.SerializedName

/** Member info response: the member's membership cards. */
data class MemberInfoData(
    @SerializedName("ReturnCode")
    val returnCode: String? = null,
    @SerializedName("Message")
    val message: String? = null,
    @SerializedName("Data")
    val data: Data? = null
) {
    /** Member info payload. */
    data class Data(@SerializedName("MembershipCards") val membershipCards: List<MembershipCard>? = null)

    /** A card the member holds; [cardMetaId] points at its [MembershipCardMeta.Item]. */
    data class MembershipCard(
        @SerializedName("MembershipCardCode")
        val membershipCardCode: String = "",
        @SerializedName("CardMetaId")
        val cardMetaId: Int = 0,
        @SerializedName("IsDefault")
        val isDefault: Boolean = false,
        @SerializedName("IsOnline")
        val isOnline: Boolean = false
    )
}
