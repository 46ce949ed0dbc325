package com.torlanix.data.model.brivanor

import com.google.gson.annotations.SerializedName

/** Request body for membership card details. */
data class MemberCardsDetailRequestBody(
    @SerializedName("ShopId")
    val shopId: Int = 0,
    @SerializedName("MembershipCardCodes")
    val membershipCardCodes: List<String> = emptyList()
)
