/*
 * List row model wrapping a category tree node, tagged with view type 1.
 */
package checkout.model

import com.torlanix.categorytree.multilayer.CategoryTreeItem

class CategoryItem ( var categoryTreeItem: CategoryTreeItem): ItemType<CategoryItem> {

    override fun type() = 1

}
