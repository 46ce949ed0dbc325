package com.torlanix.data.model.promotionprice

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.math.BigDecimal

/** Server payload of a promotion price: the price under a promotion and its label. */
data class DiscountPrice(
    @SerializedName("Price")
    val price: BigDecimal? = null,
    @SerializedName("SuggestPrice")
    val suggestPrice: BigDecimal? = null,
    @SerializedName("PromotionLabel")
    val promotionLabel: String? = null
) : Serializable
