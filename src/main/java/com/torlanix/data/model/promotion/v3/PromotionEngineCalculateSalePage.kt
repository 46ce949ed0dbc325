package com.torlanix.data.model.promotion.v3

import com.google.gson.annotations.SerializedName

/** A sale page sent to the promotion engine. */
data class PromotionEngineCalculateSalePage(
    @SerializedName("SalePageId")
    val salePageId: Long = 0L,
    @SerializedName("SaleProductSKUId")
    val saleProductSKUId: Long = 0L,
    @SerializedName("Qty")
    val qty: Int = 0,
    @SerializedName("PointsPayId")
    val pointsPayId: Long? = null,
    @SerializedName("PairsPoints")
    val pairsPoints: Int? = null,
    @SerializedName("Var_salePagePromotionTags")
    var salePagePromotionTags: List<String>? = null,
    @SerializedName("SaleProductTitle")
    val saleProductTitle: String? = null,
    @SerializedName("SkuDisplayTitle")
    val skuDisplayTitle: String? = null,
    @SerializedName("SalePageImageUrl")
    val salePageImageUrl: String? = null,
    @SerializedName("Price")
    val price: java.math.BigDecimal? = null,
)
