/*
 * One sale page of a promotion engine response, which PromotionEngineTelreMex lists as products
 * and PromotionEngineDetailData lists as gifts. Prices are nullable BigDecimal values, the selling
 * and listing start times default to a fresh TorlanixDate, and display tags and price display type
 * stay null when absent. It is a plain class rather than a data class, so it has no generated
 * equals, hashCode or copy.
 */
package com.torlanix.data.model.promotion.v3

import com.google.gson.annotations.SerializedName
import com.torlanix.data.model.displaytag.DisplayTagGroup
import com.torlanix.data.model.gson.TorlanixDate
import com.torlanix.data.model.salepage.PriceDisplayType
import java.math.BigDecimal

/** Server payload: a sale page of a promotion (a product it covers, or one of its gifts). */
class SalePage(
    @SerializedName("SalePageId") val salePageId: Long = 0,
    @SerializedName("Title") val title: String? = null,
    @SerializedName("Price") val price: BigDecimal? = null,
    @SerializedName("SuggestPrice") val suggestPrice: BigDecimal? = null,
    @SerializedName("PicUrl") val picUrl: String? = null,
    @SerializedName("IsSoldOut") val isSoldOut: Boolean = false,
    @SerializedName("SoldOutActionType") val soldOutActionType: String? = null,
    @SerializedName("IsRestricted") val isRestricted: Boolean = false,
    @SerializedName("Rank") val rank: Int = 0,
    @SerializedName("SellingStartDateTime") val sellingStartDateTime: TorlanixDate = TorlanixDate(),
    @SerializedName("ListingStartDateTime") val listingStartDateTime: TorlanixDate = TorlanixDate(),
    @SerializedName("IsShowSellingStartDateTime") val isShowSellingStartDateTime: Boolean = false,
    @SerializedName("EnableIsComingSoon") val enableIsComingSoon: Boolean = false,
    @SerializedName("DisplayTags") val displayTags: List<DisplayTagGroup>? = null,
    @SerializedName("PriceDisplayType") val priceDisplayType: PriceDisplayType? = null,
    @SerializedName("PairsPrice") val pairsPrice: BigDecimal? = null,
    @SerializedName("PairsPoints") val pairsPoints: Int? = null,
) {
    /**
     * Alias of picUrl, read on each access; having no backing field, Gson neither reads nor writes
     * it.
     */
    val salePageImageUrl: String? get() = picUrl
}
