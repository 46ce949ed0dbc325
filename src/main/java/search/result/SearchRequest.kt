package search.result

import com.torlanix.base.data.productfilter.SelectedItemTag
import productlist.SortOrder

/**
 * The query options of a keyword search: sort, price range, pay and shipping types, categories,
 * brands, free shipping and product tags, with the product card settings it was made with; and the
 * filters as the search request sends them.
 */
class SearchRequest(
    var sortField: SortOrder? = null,
    var sortType: Int? = null,
    var minPrice: String? = null,
    var maxPrice: String? = null,
    val payTypes: HashSet<String> = HashSet(),
    val shippingTypes: HashSet<String> = HashSet(),
    val categoryIds: HashSet<String> = HashSet(),
    val brandIds: HashSet<String> = HashSet(),
    var isFreeShipping: Boolean = false,
    var displayMode: String? = null,
    var primaryLabel: String? = null,
    var secondaryLabel: String? = null,
) {
    /** Reads a typed price: digits with optional grouping commas; anything else is no price. */
    class PriceParser {
        fun parseDouble(text: String): Double? = text.replace(",", "").trim().toDoubleOrNull()
    }

    var selectedTags: List<SelectedItemTag> = emptyList()
    val shopFilter: HashSet<String> = HashSet()
    var hasStock: Boolean? = null
    var isOnSale: Boolean? = null
    var isLimited: Boolean? = null
    var locationFilter: String? = null
    var hasPromotion: Boolean? = null
    var isComingSoon: Boolean? = null
    val priceParserLazy = lazy { PriceParser() }

    val orderTypeInfo: SortOrder? get() = sortField
    val categoryFilter: String? get() = categoryIds.joinToString(",").ifEmpty { null }
    val minPriceText: String? get() = minPrice?.ifBlank { null }
    val maxPriceText: String? get() = maxPrice?.ifBlank { null }
    val brandFilter: Set<String> get() = brandIds
}
