/*
 * Base for collapsed sub-category bars. Subclasses supply an expand-callback setter and chip
 * scrolling, and may expose a chip group.
 */
package app.salepage.subcategory

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.chip.ChipGroup

abstract class SubCategoryView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
) : ConstraintLayout(context, attrs, defStyleAttr), ChipScrollListener {

    abstract fun setOnExpandListener(listener: () -> Unit)
    /**
     * When this stays null, SubCategoryExpandController attaches no chips to the view.
     */
    open val chipGroup: ChipGroup? get() = null
}
