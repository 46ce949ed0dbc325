/*
 * Appends the placeholder item to the fragment adapter's item list and redraws the list; the
 * refresh argument is ignored.
 */
package app.category.tagcategory

import app.category.model.PlaceholderItem
import com.torlanix.category.tagcategory.TagCategoryFragment

class AddPlaceholderLambda(private val fragment: TagCategoryFragment): (Boolean?) -> Unit {
    override fun invoke(refresh: Boolean?) {
        with(fragment) {
            adapter.run {
                itemList.add(PlaceholderItem)
                notifyDataSetChanged()
            }
        }
    }
}
