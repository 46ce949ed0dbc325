package com.torlanix.data.model.shoppingcart.v4

import com.google.gson.annotations.SerializedName

/** Response of sending items to the cart. */
data class SendToCartReturnCode(
    @SerializedName("ReturnCode")
    val returnCode: String? = null,
    @SerializedName("Message")
    val message: String? = null,
    @SerializedName("Data")
    val data: List<SendToCartData> = emptyList()
)
