package com.torlanix.data.model.shoppingcart.promotion.promocode

import com.google.gson.annotations.SerializedName
import com.torlanix.data.model.shoppingcart.promotion.ShoppingCartPromotionRequestSalePage

/** Request body for promo code calculation. */
data class ShoppingCartPromoCodeCalculateRequest(
    @SerializedName("ShopId")
    val shopId: Long = 0L,
    @SerializedName("AreaId")
    val areaId: Long = 0L,
    @SerializedName("SalePageList")
    val telreMex: List<ShoppingCartPromotionRequestSalePage> = emptyList(),
    @SerializedName("PromoCode")
    val promoCode: String? = null,
    @SerializedName("PayTypeList")
    val payTypeList: List<String> = emptyList()
)
