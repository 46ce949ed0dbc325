/*
 * Holds a title, a brand filter state, a count and an enabled callback, and renders the brand
 * filter item from them, handing that callback over as the showDivider argument.
 */
package app.productbrand.category

import androidx.compose.runtime.Composable
import app.productbrand.category.state.BrandFilterState

internal class ProductBrandFilterContent(
    private val title: String,
    private val filterState: BrandFilterState,
    private val count: Int,
    private val isEnabled: () -> Boolean,
) {
    @Composable
    operator fun invoke() {
        ProductBrandFilterItem(
            filterName = title,
            filterState = filterState,
            brandFilterCount = count,
            showDivider = isEnabled,
        )
    }
}
