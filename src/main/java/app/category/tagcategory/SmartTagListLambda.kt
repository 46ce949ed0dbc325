/*
 * Passes a tag list to the fragment's smart tag view.
 */
package app.category.tagcategory

import com.torlanix.category.tagcategory.TagCategoryFragment
import com.torlanix.category.ui.SmartTagView

class SmartTagListLambda(private val fragment: TagCategoryFragment): (List<*>) -> Unit {
    override fun invoke(list: List<*>) {
        with(fragment) {
            // The tags are not replaced while a pull-to-refresh is running, so this list is
            // dropped.
            if (!fragment.swipeRefreshLayout.isRefreshing) {
                (smartTagView.value as SmartTagView).setTags(list, true)
            }
        }
    }
}
