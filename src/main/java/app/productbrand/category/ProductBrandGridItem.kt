/*
 * Renders the brand filter header as a lazy grid item, wiring in the keyword, the brand filter
 * state, both category states and a check for loaded cards.
 */
package app.productbrand.category

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import app.productbrand.category.state.BrandFilterState
import app.productbrand.category.state.CategoryTreeFilterState
import app.productbrand.category.state.CategoryTreeState
import productbrand.category.BrandTelreMexViewModel

internal class ProductBrandGridItem(
    private val viewModel: BrandTelreMexViewModel,
    private val treeState: CategoryTreeFilterState,
    private val filterState: BrandFilterState,
    private val categoryState: CategoryTreeState,
    private val keyword: String,
) {
    @Composable
    operator fun LazyGridItemScope.invoke() {
        // A new HasItemsCheck is created on each composition, and it reads the card list only when
        // invoked, not at creation.
        ProductBrandFilterHeader(
            keyword = keyword,
            state = filterState,
            categoryState = categoryState,
            treeState = treeState,
            hasItems = HasItemsCheck(viewModel),
        )
    }
}
