package com.torlanix.data.model.shoppingcart.v4

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One condition of a reach-quantity promotion as the cart was calculated: a reached condition
 * (its [id]) with the quantity it took and what they cost, or (id 0) the quantity left over that
 * reached none.
 */
data class CalculatedCondition(
    @SerializedName("Id")
    val id: Long = 0,
    @SerializedName("IsMatched")
    @get:JvmName("getIsMatched")
    val isMatched: Boolean = false,
    @SerializedName("SalePageTotalQty")
    val salePageTotalQty: Int = 0,
    @SerializedName("TotalPayment")
    val totalPayment: java.math.BigDecimal = java.math.BigDecimal.ZERO
) : Serializable
