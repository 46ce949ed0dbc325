package app.click

import android.view.View
import app.salepage.subcategory.SubCategoryExpandController

/** A click on a scrim; [kind] 1 is a sub-category bar's, which collapses the bar's expanded chips. */
class ScrimClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (kind == 1) (target as SubCategoryExpandController).collapse()
    }
}
