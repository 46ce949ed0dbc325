package com.torlanix.data.model.shoppingcart.promotion

import com.google.gson.annotations.SerializedName

/** Promotions calculated for the cart. */
data class ShoppingCartPromotionResponse(
    @SerializedName("Data")
    val data: Data? = null,
    @SerializedName("ReturnCode")
    val returnCode: String? = null,
    @SerializedName("Message")
    val message: String? = null
) {
    /** Payload: the promotions, and the cart lines they were calculated for. */
    data class Data(
        @SerializedName("PromotionList") val promotionList: List<com.torlanix.data.model.shoppingcart.v4.PromotionList> = emptyList(),
        @SerializedName("SalePageList") val salePageList: List<ShoppingCartPromotionRequestSalePage> = emptyList()
    )
}
