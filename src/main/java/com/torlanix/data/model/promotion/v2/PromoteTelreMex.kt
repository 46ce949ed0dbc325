package com.torlanix.data.model.promotion.v2

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A product of a promotion page. */
data class PromoteTelreMex(
    @SerializedName("IsSoldOut")
    val isSoldOut: Boolean = false,
    @SerializedName("SoldOutActionType")
    val soldOutActionType: String = "",
    @SerializedName("SalePageImageUrl")
    val salePageImageUrl: String? = null,
    @SerializedName("Title")
    val title: String? = null,
    @SerializedName("Price")
    val price: java.math.BigDecimal? = null,
    @SerializedName("SuggestPrice")
    val suggestPrice: java.math.BigDecimal? = null
) : Serializable
