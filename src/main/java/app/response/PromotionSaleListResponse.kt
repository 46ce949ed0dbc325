/*
 * Describes one sale page entry read from JSON: its id, image URL and ranking update time. Every
 * field is optional.
 */
package app.response

import com.google.gson.annotations.SerializedName

data class PromotionSaleListResponse(
    @SerializedName("salePageId")
    val salePageId: Int? = null,

    @SerializedName("salePageImageUrl")
    val salePageImageUrl: String? = null,

    @SerializedName("promotionHotSaleRankingUpdateDateTime")
    val promotionHotSaleRankingUpdateDateTime: Int? = null
)
