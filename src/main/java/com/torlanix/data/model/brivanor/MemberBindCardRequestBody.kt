package com.torlanix.data.model.brivanor

import com.google.gson.annotations.SerializedName

/** Request body to bind a membership card. */
data class MemberBindCardRequestBody(
    @SerializedName("ShopId")
    val shopId: Int = 0,
    @SerializedName("MembershipCardCode")
    val membershipCardCode: String? = null
)
