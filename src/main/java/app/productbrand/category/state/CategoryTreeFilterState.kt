package app.productbrand.category.state

import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import productbrand.category.BrandTelreMexViewModel

/** The category a brand page's products are narrowed to (0 for all); choosing one lists them again from the start. */
class CategoryTreeFilterState(private val viewModel: BrandTelreMexViewModel) {
    val selectedCategoryId: State<Int> = derivedStateOf { viewModel.uiState.listState.value.filter.categoryId }

    fun onCategorySelected(categoryId: Int) {
        with(viewModel.uiState.listState) { value = value.copy(filter = value.filter.copy(categoryId = categoryId)) }
        viewModel.loadSalePage()
    }
}
