package productbrand.category

import androidx.compose.runtime.mutableStateOf
import search.result.PayAndShippingType
import searchfilter.SearchFilterOption

/** What a brand page lists and how: the list's filter and sale-page settings, and whether it lists any. */
class BrandPageUiState {
    /** The category (0 for all) and the filter sheet's option the products are narrowed by. */
    data class Filter(val categoryId: Int = 0, val option: SearchFilterOption = SearchFilterOption()) {
        /** The choices made in the filter sheet: a price range, pay types and shipping types. */
        val selectedItems: List<String>
            get() = listOfNotNull(
                "${option.lowerPrice}-${option.upperPrice}".takeIf { option.lowerPrice.isNotBlank() || option.upperPrice.isNotBlank() },
            ) + option.payTypes + option.shippingTypes
    }

    /** The pay and shipping types the brand's products offer. */
    data class SalePages(val payAndShippingType: PayAndShippingType = PayAndShippingType(emptyList(), emptyList()))

    data class ListState(val filter: Filter = Filter(), val salePages: SalePages = SalePages())

    val canLoadMore = mutableStateOf(false)

    val listState = mutableStateOf(ListState())
}
