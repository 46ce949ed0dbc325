/*
 * Collapsed sub-category bar built from its own two-line layout at a fixed 66dp height. It reuses
 * the collapsed chip group and icon ids of the single-row bar. Its expand icon goes through
 * ClickRouter with action 0, which calls onExpandListener. Scrolling to a chip is a no-op here.
 */
package app.salepage.subcategory

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.chip.ChipGroup
import com.torlanix.base.views.custom.IconTextView
import app.launch.ContentLayoutIds
import app.launch.ResourceIds
import app.util.viewLazy
import display.DimensionUtils

internal class TwoLineSubCategoryView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SubCategoryView(context, attrs, defStyleAttr) {
    override val chipGroup: ChipGroup by viewLazy(
        ResourceIds.chip_group_sub_category_collapse, this
    )
    private val expandIcon: IconTextView by viewLazy(
        ResourceIds.icon_sub_category_collapse,
        this
    )
    @JvmField
    var onExpandListener: (() -> Unit)? = null

    init {
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            DimensionUtils.dpToPx(context, 66f)
        )

        inflate(context, ContentLayoutIds.salepage_sub_category_collapse_layout_two_line, this)
        // For action 0, ClickRouter casts its target to TwoLineSubCategoryView, so the action must
        // stay paired with this class.
        expandIcon.setOnClickListener(ClickRouter(this, 0))
    }

    override fun setOnExpandListener(listener: () -> Unit) {
        this.onExpandListener = listener
    }

    override fun scrollToChip(position: Int) {
        // Intentionally empty.
    }
}
