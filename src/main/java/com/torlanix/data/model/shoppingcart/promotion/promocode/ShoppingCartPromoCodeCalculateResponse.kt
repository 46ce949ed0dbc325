package com.torlanix.data.model.shoppingcart.promotion.promocode

import com.google.gson.annotations.SerializedName

/** API response envelope. */
data class ShoppingCartPromoCodeCalculateResponse(
    @SerializedName("ReturnCode")
    val returnCode: String? = null,
    @SerializedName("Message")
    val message: String? = null,
    @SerializedName("Data")
    val data: ShoppingCartPromoCodeCalculateResult? = null
)
