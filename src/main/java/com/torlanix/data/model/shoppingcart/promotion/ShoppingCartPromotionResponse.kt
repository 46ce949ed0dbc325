package com.torlanix.data.model.shoppingcart.promotion

import com.google.gson.annotations.SerializedName

/** Promotions calculated for the cart. */
data class ShoppingCartPromotionResponse(
    @SerializedName("ReturnCode")
    val returnCode: String? = null,
    @SerializedName("Message")
    val message: String? = null,
    @SerializedName("Data")
    val data: Data? = null
) {
    /** Payload. */
    data class Data(@SerializedName("PromotionList") val promotionList: List<com.torlanix.data.model.shoppingcart.v4.PromotionList> = emptyList())
}
