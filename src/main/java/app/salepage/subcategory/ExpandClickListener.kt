/*
 * Forwards an expand-icon click to the owner's expand callback, if one is set.
 */
package app.salepage.subcategory

import android.view.View

internal class ExpandClickListener(private val owner: ScrollableSubCategoryView) : View.OnClickListener {
    override fun onClick(v: View?) {
        owner.onExpandListener?.invoke()
    }
}
