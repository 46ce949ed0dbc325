package com.torlanix.data.model.promotion.v3

import com.google.gson.annotations.SerializedName

/** A sale page sent to the promotion engine. */
data class PromotionEngineCalculateSalePage(
    @SerializedName("SalePageId")
    val salePageId: Long = 0L,
    @SerializedName("SaleProductSKUId")
    val saleProductSKUId: Long = 0L,
    @SerializedName("Qty")
    var qty: Int = 0,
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
    @SerializedName("SellingQty")
    val sellingQty: Int? = null,
    @SerializedName("PairsPrice")
    val pairsPrice: java.math.BigDecimal? = null,
) {
    /**
     * A picked sale page in the order the basket passes it; [promotionTagGroup] and [extra] are
     * slots it always leaves null, which the request does not carry.
     */
    constructor(
        price: java.math.BigDecimal, qty: Int, salePageId: Long, saleProductSKUId: Long, salePageImageUrl: String,
        skuDisplayTitle: String, saleProductTitle: String, sellingQty: Int, salePagePromotionTags: List<String>?,
        promotionTagGroup: Any?, pointsPayId: Int?, pairsPrice: java.math.BigDecimal?, pairsPoints: Int?, extra: Any?,
    ) : this(
        salePageId, saleProductSKUId, qty, pointsPayId?.toLong(), pairsPoints, salePagePromotionTags,
        saleProductTitle, skuDisplayTitle, salePageImageUrl, price, sellingQty, pairsPrice,
    )
}
