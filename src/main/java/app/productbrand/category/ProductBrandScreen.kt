/*
 * Wraps the brand screen layout in a callable composable that forwards its four callbacks
 * unchanged.
 */
package app.productbrand.category

import androidx.compose.runtime.Composable
import app.navigation.OrderItem
import com.torlanix.category.CategoryLabel

class ProductBrandScreen(
    private val categoryProvider: () -> CategoryLabel,
    private val isLoading: () -> Boolean,
    private val canLoadMore: () -> Boolean,
    private val onSelected: (OrderItem) -> Unit,
) {
    @Composable
    operator fun invoke() {
        // The lambdas pass through without being called, so the layout reads the label and flags
        // whenever it needs them.
        ProductBrandScreenLayout(
            categoryProvider = categoryProvider,
            isLoading = isLoading,
            canLoadMore = canLoadMore,
            onSelected = onSelected,
        )
    }
}
