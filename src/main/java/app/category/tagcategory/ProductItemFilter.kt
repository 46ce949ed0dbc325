/*
 * Returns true only for PlaceholderItem entries. Any argument that is not a CategoryListItem, null
 * included, makes the cast throw.
 */
package app.category.tagcategory

import app.category.model.CategoryListItem
import app.category.model.PlaceholderItem

internal object ProductItemFilter : Function1<Any?, Boolean> {

    override fun invoke(p1: Any?): Boolean {
        val item = p1 as CategoryListItem
        return item is PlaceholderItem
    }
}
