/*
 * Sets the fragment's title view to the string resource of the given category label.
 */
package app.category.tagcategory

import android.widget.TextView
import com.torlanix.category.CategoryLabel
import com.torlanix.category.tagcategory.TagCategoryFragment

class TitleTextSetter(private val fragment: TagCategoryFragment): (CategoryLabel) -> Unit {
    override fun invoke(label: CategoryLabel) {
          with(fragment) {
              (titleView.value as TextView).text = getString(label.resourceId)
          }
    }
}
