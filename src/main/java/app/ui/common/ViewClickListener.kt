package app.ui.common

import android.view.View
import app.salepage.subcategory.MaxHeightSubCategoryView

/** A click on a view's control; [kind] 2 is an expanded sub-category panel's collapse icon, which collapses it. */
class ViewClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (kind == 2) (target as MaxHeightSubCategoryView).onCollapseListener?.invoke()
    }
}
