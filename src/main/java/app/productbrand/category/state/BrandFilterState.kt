package app.productbrand.category.state

import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import productbrand.category.BrandTelreMexViewModel
import searchfilter.SearchFilterOption

/**
 * The brand filter sheet's choices (price range, pay and shipping types) and how many are made;
 * applying new ones lists the products again from the start.
 */
class BrandFilterState(private val viewModel: BrandTelreMexViewModel) {
    val option: State<SearchFilterOption> = derivedStateOf { viewModel.uiState.listState.value.filter.option }

    val selectedCount: State<Int> = derivedStateOf { viewModel.uiState.listState.value.filter.selectedItems.size }

    val brandId: Int get() = viewModel.brandId

    val brandName: String get() = viewModel.headerState.value.brandName

    /** The pay and shipping types the brand's products offer, which the sheet lists. */
    val payAndShippingType get() = viewModel.uiState.listState.value.salePages.payAndShippingType

    fun onSelected(option: SearchFilterOption) {
        with(viewModel.uiState.listState) { value = value.copy(filter = value.filter.copy(option = option)) }
        viewModel.loadSalePage()
    }
}
