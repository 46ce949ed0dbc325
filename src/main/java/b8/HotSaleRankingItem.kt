/*
 * Turns the GraphQL hot sale ranking rows into app items, keeping the input order, which is the
 * rank order.
 */
package b8

import com.torlanix.data.model.displaytag.DisplayTagGroup
import com.torlanix.data.model.promotionprice.PricePromotion
import com.torlanix.data.model.salepage.PriceDisplayType
import com.torlanix.graphql.api.hotsale.HotSaleRankingListQuery
import java.math.BigDecimal

/** One ranked product of the hot sale ranking, in rank order. */
data class HotSaleRankingItem(
    val salePageId: Int?,
    val title: String?,
    val picUrl: String?,
    val price: BigDecimal?,
    val suggestPrice: BigDecimal?,
    val priceDisplayType: PriceDisplayType,
    val pairsPrice: BigDecimal?,
    val pairsPoint: Int?,
    val displayTags: List<DisplayTagGroup>?,
    val pricePromotion: List<PricePromotion>,
    val isSoldOut: Boolean,
) {
    companion object {
        /**
         * Prices pass through BigDecimal.valueOf only when present, so a null price stays null.
         * Display tags are always null and price promotions always empty here, and a null
         * isSoldOut counts as not sold out.
         */
        fun fromList(list: List<HotSaleRankingListQuery.HotSaleRankingList>): List<HotSaleRankingItem> = list.map {
            HotSaleRankingItem(
                it.salePageId,
                it.title,
                it.picUrl,
                it.price?.let(BigDecimal::valueOf),
                it.suggestPrice?.let(BigDecimal::valueOf),
                PriceDisplayType.from(it.priceDisplayType),
                it.pairsPrice?.let(BigDecimal::valueOf),
                it.pairsPoint,
                null,
                emptyList(),
                it.isSoldOut == true,
            )
        }
    }
}
