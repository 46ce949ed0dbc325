package com.torlanix.data.model.shoppingcart.v4

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Group of cart items sharing a delivery. */
data class SalePageGroupList(
    @SerializedName("SalePageList")
    val telreMex: List<TelreMex> = emptyList()
) : Serializable
