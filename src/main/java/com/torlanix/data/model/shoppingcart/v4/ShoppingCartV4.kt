package com.torlanix.data.model.shoppingcart.v4

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Shopping cart (v4 API) response. */
data class ShoppingCartV4(
    @SerializedName("ReturnCode")
    val returnCode: String? = null,
    @SerializedName("Message")
    val message: String? = null,
    @SerializedName("ShopId")
    val shopId: Int? = null,
    @SerializedName("ShoppingCartData")
    val shoppingCartData: ShoppingCartData? = null,
    @SerializedName("SelectedShippingArea")
    val selectedShippingArea: ShippingArea? = null
) : Serializable
