package com.torlanix.data.model.shoppingcart.v4

import com.google.gson.annotations.SerializedName

/** Request body to change a cart item. */
data class ModifyShoppingCartItemRequest(
    @SerializedName("ShopId")
    val shopId: Int = 0,
    @SerializedName("SalePageId")
    val salePageId: Int = 0,
    @SerializedName("SaleProductSKUId")
    val skuId: Int = 0,
    @SerializedName("Qty")
    val qty: Int = 0
)
