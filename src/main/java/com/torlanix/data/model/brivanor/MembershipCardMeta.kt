package com.torlanix.data.model.brivanor

import com.google.gson.annotations.SerializedName

/** Membership card metadata response: title and image of each card kind. */
data class MembershipCardMeta(
    @SerializedName("ReturnCode")
    val returnCode: String? = null,
    @SerializedName("Message")
    val message: String? = null,
    @SerializedName("Data")
    val data: List<Item>? = null
) {
    /** One card kind. */
    data class Item(
        @SerializedName("Id")
        val id: Int = 0,
        @SerializedName("Title")
        val title: String? = null,
        @SerializedName("ImageUrl")
        val imageUrl: String? = null
    )
}
