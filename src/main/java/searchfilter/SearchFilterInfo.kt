/*
 * Bundles the price range bounds, the product tag groups and the currently selected filter option
 * for a search.
 */
package searchfilter

import producttag.ProductTagGroups
import java.math.BigDecimal

data class SearchFilterInfo(
    val priceLowerBound: BigDecimal,
    val priceUpperBound: BigDecimal,
    val productTagGroups: ProductTagGroups,
    val selectedSearchFilterOption: SearchFilterOption
)
