package searchfilter

import com.torlanix.base.data.productfilter.SelectedItemTag
import search.result.PayAndShippingType

/**
 * What a search is narrowed by: where it was started from (category, brand, tag, store category,
 * tags chosen in a link), exact matching, and what the filter page chooses (price range, pay and
 * shipping types, free shipping, product tags, category).
 */
data class SearchFilterOption(
    val category: String? = null,
    val subcategory: String? = null,
    val categoryFilter: PayAndShippingType = PayAndShippingType(emptyList(), emptyList()),
    val brands: HashSet<String?> = HashSet(),
    val tags: HashSet<String?> = HashSet(),
    val isExactSearch: Boolean = false,
    val storeCategoryId: Int = 0,
    val selectedItemTags: List<SelectedItemTag>? = null,
    val lowerPrice: String = "",
    val upperPrice: String = "",
    val payTypes: HashSet<String> = HashSet(),
    val shippingTypes: HashSet<String> = HashSet(),
    val isFreeShipping: Boolean = false,
    val sortType: Int = 0,
    val selectedTags: List<SelectedItemTag> = emptyList(),
    val categoryId: Int = 0,
)
