package com.torlanix.data.model.shoppingcart.v4

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** One condition of a reach-quantity promotion. */
data class CalculatedCondition(
    @SerializedName("TotalQty")
    val totalQty: Int = 0,
    @SerializedName("DiscountPrice")
    val discountPrice: java.math.BigDecimal? = null,
    @SerializedName("IsMatched")
    val isMatched: Boolean = false
) : Serializable
