/*
 * Wraps the category tree composable in a callable object that carries its filter state, enabled
 * flag and selection callback.
 */
package app.productbrand.category

import androidx.compose.runtime.Composable
import app.productbrand.category.state.CategoryTreeFilterState
import com.torlanix.categorytree.multilayer.CategoryTreeItem

internal class CategoryTreeComposable(
    private val state: CategoryTreeFilterState,
    private val enabled: Boolean,
    private val onSelected: (CategoryTreeItem) -> Unit,
) {
    @Composable
    operator fun invoke() {
        // Each composition passes the stored values unchanged.
        CategoryTree(
            state = state,
            enabled = enabled,
            onSelected = onSelected,
        )
    }
}
