/*
 * Turns a cart's lines into the sale-page list that is sent for promotion calculation.
 */
package com.torlanix.data.model.shoppingcart.promotion

import com.google.gson.annotations.SerializedName
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartData
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4

/** A cart line sent for promotion calculation. */
data class ShoppingCartPromotionRequestSalePage(
    @SerializedName("SalePageId")
    val salePageId: Long = 0L,
    @SerializedName("SaleProductSKUId")
    val saleProductSKUId: Long = 0L,
    @SerializedName("Qty")
    val qty: Int = 0
) {
    companion object {
        /**
         * Flattens every group's lines into one list, in group order and then line order; null
         * cart data or no groups gives an empty list.
         */
        @JvmStatic
        fun from(data: ShoppingCartData?): List<ShoppingCartPromotionRequestSalePage> =
            data?.salePageGroupList.orEmpty().flatMap { it.telreMex }.map { ShoppingCartPromotionRequestSalePage(it.salePageId, it.saleProductSKUId, it.qty) }
    
        /**
         * Reads the cart's data and defers to the overload above, so a null cart also gives an
         * empty list.
         */
        @JvmStatic
        fun from(cart: ShoppingCartV4?) = from(cart?.shoppingCartData)
    }
}
