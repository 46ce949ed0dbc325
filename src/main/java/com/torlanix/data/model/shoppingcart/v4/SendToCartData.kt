package com.torlanix.data.model.shoppingcart.v4

import com.google.gson.annotations.SerializedName

/** Result of one item sent to the cart. */
data class SendToCartData(
    @SerializedName("ReturnCode")
    val returnCode: String? = null,
    @SerializedName("Message")
    val message: String? = null
)
