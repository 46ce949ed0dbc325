package com.torlanix.data.model.brivanor

import com.google.gson.annotations.SerializedName

/** Asks for the member's cards that are not bound yet, proven by the verify code sent to the member's phone. */
data class ForgottenMembershipCardsRequestBody(
    @SerializedName("ShopId")
    val shopId: Int = 0,
    @SerializedName("VerifyCode")
    val verifyCode: String? = null
)
