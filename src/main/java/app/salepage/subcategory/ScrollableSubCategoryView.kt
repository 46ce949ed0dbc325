/*
 * Collapsed sub-category bar: a fixed-height, single-row chip group inside a horizontal scroll
 * view. Its expand icon is routed through ExpandClickListener to onExpandListener. scrollToChip
 * centers a chosen chip in the visible width once layout has run.
 */
package app.salepage.subcategory

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.widget.HorizontalScrollView
import com.google.android.material.chip.ChipGroup
import com.torlanix.base.views.custom.IconTextView
import app.launch.ContentLayoutIds
import app.launch.ResourceIds
import app.util.viewLazy
import display.DimensionUtils

internal class ScrollableSubCategoryView
@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SubCategoryView(context, attrs, defStyleAttr) {
    override val chipGroup: ChipGroup by viewLazy(
        ResourceIds.chip_group_sub_category_collapse, this
    )
    private val scrollView: HorizontalScrollView by viewLazy(
        ResourceIds.scrollable_sub_category_collapse,
        this
    )
    private val expandIcon: IconTextView by viewLazy(
        ResourceIds.icon_sub_category_collapse,
        this
    )
    @JvmField
    var onExpandListener: (() -> Unit)? = null

    init {
        // Height is fixed at 43dp, converted to pixels for the current screen.
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            DimensionUtils.dpToPx(context, 43f)
        )

        inflate(context, ContentLayoutIds.salepage_sub_category_collapse_layout, this)

        expandIcon.setOnClickListener(ExpandClickListener(this))
    }

    override fun setOnExpandListener(listener: () -> Unit) {
        this.onExpandListener = listener
    }

    override fun scrollToChip(position: Int) {
        // Posting defers the work until the pending layout is done, so the chip's left and width
        // are measured.
        chipGroup.post {
            val mScrollBounds = Rect()
            scrollView.getHitRect(mScrollBounds)
            // Only indices 0 and above act; -1 (no selection) leaves the scroll untouched.
            if (position > 0) {
                chipGroup.getChildAt(position)?.apply {
                    // The target x centers the chip in the viewport. With left 300, width 100 and
                    // a 400px-wide viewport: 50 + 300 - 200 = 150.
                    val right = width / 2 + left - (mScrollBounds.right - mScrollBounds.left) / 2
                    scrollView.smoothScrollTo(right, 0)
                }
            } else if (position == 0) {
                scrollView.smoothScrollTo(0, 0)
            }
        }
    }
}
