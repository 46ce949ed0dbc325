package com.torlanix.data.model.shoppingcart.v4

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Reach-quantity promotion state in the cart. */
data class ReachQtyPromotionList(
    @SerializedName("SalePageIdList")
    val salePageIdList: List<Long> = emptyList(),
    @SerializedName("CalculatedConditions")
    val calculatedConditions: List<CalculatedCondition> = emptyList(),
    @SerializedName("TotalQty")
    val totalQty: Int = 0,
    @SerializedName("TotalPayment")
    val totalPayment: java.math.BigDecimal = java.math.BigDecimal.ZERO
) : Serializable
