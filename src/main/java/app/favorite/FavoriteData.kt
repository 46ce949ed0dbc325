/*
 * Holds one favorited sale page as the app uses it, built from the GraphQL favorite list query.
 * The companion mapper turns the query's nullable list of nullable entries into these objects: it
 * converts numeric prices to BigDecimal, turns raw price display types, tags and promotions into
 * app model types, and replaces missing timestamps with TimeInstant(0) and missing flags with
 * false.
 */
package app.favorite

import com.torlanix.data.model.displaytag.DisplayTagGroup
import com.torlanix.data.model.promotionprice.PricePromotion
import com.torlanix.data.model.salepage.PriceDisplayType
import com.torlanix.graphql.api.FavoriteListQuery
import datetime.TimeInstant
import java.math.BigDecimal
import kotlin.jvm.JvmStatic

/**
 * The mapper never passes sellingEndDateTime, isRestricted or isHiddenPrice, so objects built from
 * the query always keep those defaults.
 */
data class FavoriteData(
    val salePageId: Int?,
    val title: String?,
    val picUrl: String?,
    val suggestPrice: BigDecimal?,
    val price: BigDecimal?,
    val shopId: Int?,
    val priceDisplayType: PriceDisplayType,
    val pairsPrice: BigDecimal?,
    val pairsPoint: Int?,
    val displayTags: List<DisplayTagGroup>?,
    val promotionPrices: List<PricePromotion>?,
    val sellingStartDateTime: TimeInstant,
    val listingStartDateTime: TimeInstant,
    val isShowSellingStartDateTime: Boolean,
    val enableIsComingSoon: Boolean,
    val sellingEndDateTime: TimeInstant = TimeInstant(0L),
    val isRestricted: Boolean = false,
    val isHiddenPrice: Boolean = false,
) {

    companion object FavoriteDataMapper {
        /**
         * Lets Java callers call FavoriteData.fromFavoriteList without going through the
         * companion.
         */
        @JvmStatic
        fun fromFavoriteList(favoriteList: List<FavoriteListQuery.Favorite?>?): ArrayList<FavoriteData>? {
            // A null list gives null, not an empty list; null entries are dropped, so two of three
            // entries with one null yield two items.
            return favoriteList?.filterNotNull()?.mapTo(ArrayList<FavoriteData>()) { favorite ->
                FavoriteData(
                    salePageId = favorite.salePageId,
                    title = favorite.title,
                    picUrl = favorite.picUrl,
                    suggestPrice = favorite.suggestPrice?.let {
                        // Going through the string form keeps the printed digits; if the value is
                        // a Double such as 19.9, the result is 19.9 rather than its long binary
                        // expansion.
                        BigDecimal(it.toString())
                    },
                    price = favorite.price?.let {
                        BigDecimal(it.toString())
                    },
                    shopId = favorite.shopId,
                    priceDisplayType = PriceDisplayType.from(favorite.priceDisplayType),
                    pairsPrice = favorite.pairsPrice?.let {
                        BigDecimal(it.toString())
                    },
                    pairsPoint = favorite.pairsPoints,
                    displayTags = DisplayTagGroup.fromBff(
                        favorite.displayTags?.mapNotNull {
                            // Tags whose fragment is null are skipped; a missing tag list passes
                            // null on to fromBff.
                            it?.fragments?.displayTag
                        }
                    ),
                    promotionPrices = favorite.promotionPrices?.map {
                        // Null entries are not skipped here but passed to PricePromotion.from as
                        // null; only a missing list becomes empty.
                        PricePromotion.from(it?.fragments?.promotionPrice)
                    }.orEmpty(),
                    sellingStartDateTime = favorite.sellingStartDateTime ?: TimeInstant(0),
                    listingStartDateTime = favorite.listingStartDateTime ?: TimeInstant(0L),
                    isShowSellingStartDateTime = favorite.isShowSellingStartDateTime ?: false,
                    enableIsComingSoon = favorite.enableIsComingSoon ?: false
                )
            }
        }
    }
}
