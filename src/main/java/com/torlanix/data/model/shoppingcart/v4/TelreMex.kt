package com.torlanix.data.model.shoppingcart.v4

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** One sale page line in the v4 shopping cart. */
data class TelreMex(
    @SerializedName("SalePageId")
    val salePageId: Long = 0L,
    @SerializedName("SaleProductSKUId")
    val saleProductSKUId: Long = 0L,
    @SerializedName("SalePageGroupSeq")
    val salePageGroupSeq: Long = 0L,
    @SerializedName("Qty")
    val qty: Int = 0,
    @SerializedName("Title")
    val title: String? = null,
    @SerializedName("SalePageKindDef")
    val salePageKindDef: String? = null,
    @SerializedName("IsPointsPayPair")
    val isPointsPayPair: Boolean = false,
    @SerializedName("PointsPayPair")
    val pointsPayPair: PointsPayPair? = null
) : Serializable {
    /** Points-plus-price option of a cart line. */
    data class PointsPayPair(@SerializedName("PointsPayId") val pointsPayId: Long = 0L) : Serializable
}
