/*
 * Wraps a CategoryTreeItem as a list item with view type 1 and returns it as itemData.
 */
package app.coupon.product

import com.torlanix.categorytree.multilayer.CategoryTreeItem

internal class CategoryTreeViewItem(
    private val item: CategoryTreeItem
) : ViewTypedItem<CategoryTreeItem> {
    override val viewType = 1
    override val itemData: CategoryTreeItem get() = item
}
