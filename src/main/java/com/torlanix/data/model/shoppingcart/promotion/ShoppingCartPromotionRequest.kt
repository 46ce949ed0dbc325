package com.torlanix.data.model.shoppingcart.promotion

import com.google.gson.annotations.SerializedName

/** Request body for cart promotion calculation. */
data class ShoppingCartPromotionRequest(
    @SerializedName("ShopId")
    val shopId: Long = 0L,
    @SerializedName("SalePageList")
    val telreMex: List<ShoppingCartPromotionRequestSalePage> = emptyList(),
    @SerializedName("AreaId")
    val areaId: Long = 0L
)
