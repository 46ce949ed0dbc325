package com.torlanix.data.model.promotion.basket.item

import com.google.gson.annotations.SerializedName

/** Server payload. */
data class BasicBasketTelreMex(
    @SerializedName("SalePageImageUrl")
    val salePageImageUrl: String? = null,
    @SerializedName("Price")
    val price: java.math.BigDecimal? = null,
    @SerializedName("Qty")
    val qty: Int? = null,
    @SerializedName("SkuProperty")
    val skuProperty: String? = null,
    @SerializedName("SalePageId")
    val salePageId: Long? = null,
    @SerializedName("SaleProductSKUId")
    val saleProductSKUId: Long? = null,
    @SerializedName("Title")
    val title: String? = null
)
