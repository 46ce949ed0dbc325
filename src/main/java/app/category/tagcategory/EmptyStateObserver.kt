/*
 * Reacts to a Boolean flag by choosing which of the fragment's two views is shown: true shows the
 * empty view and hides the content, and false brings the content back.
 */
package app.category.tagcategory

import android.view.View
import com.torlanix.category.tagcategory.TagCategoryFragment

/**
 * Toggles between the empty view and the content view.
 */
class EmptyStateObserver(private val fragment: TagCategoryFragment) : Function1<Boolean, Unit> {

    override fun invoke(invoked: Boolean) {
        if (invoked) {
            fragment.emptyView.value.visibility = View.VISIBLE
            fragment.contentView.visibility = View.GONE
        } else {
            // On false the empty view is not hidden here; reset() handles it while the content
            // becomes visible.
            fragment.emptyView.value.reset()
            fragment.contentView.visibility = View.VISIBLE
        }
    }
}
