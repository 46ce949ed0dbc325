/*
 * Handles a picked category tree item: the supplied callback runs first, then the filter state
 * records the item's category id.
 */
package app.productbrand.category

import app.productbrand.category.state.CategoryTreeFilterState
import com.torlanix.categorytree.multilayer.CategoryTreeItem

internal class CategorySelectListener(
    private val onSelected: (CategoryTreeItem) -> Unit,
    private val state: CategoryTreeFilterState,
) : (CategoryTreeItem) -> Unit {
    override fun invoke(categoryTreeItem: CategoryTreeItem) {
        onSelected.invoke(categoryTreeItem)
        state.onCategorySelected(categoryTreeItem.categoryId)
    }
}
