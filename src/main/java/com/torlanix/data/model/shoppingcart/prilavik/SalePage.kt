package com.torlanix.data.model.shoppingcart.prilavik

import com.google.gson.annotations.SerializedName
import com.torlanix.data.model.salepage.PriceDisplayType
import java.io.Serializable
import java.math.BigDecimal

/** A sale page offered as an extra purchase in the cart. */
data class SalePage(
    @SerializedName("Id")
    val id: Int = 0,
    @SerializedName("Title")
    val title: String? = null,
    @SerializedName("Code")
    val code: String? = null,
    @SerializedName("SalePageKindDef")
    val salePageKindDef: String? = null,
    @SerializedName("PicUrl")
    val picUrl: String? = null,
    @SerializedName("PriceDisplayType")
    val priceDisplayType: PriceDisplayType? = null,
    @SerializedName("Price")
    val price: BigDecimal = BigDecimal.ZERO,
    @SerializedName("SuggestPrice")
    val suggestPrice: BigDecimal = BigDecimal.ZERO,
    @SerializedName("PairsPrice")
    val pairsPrice: BigDecimal? = null,
    @SerializedName("PairsPoints")
    val pairsPoints: Int? = null
) : Serializable
