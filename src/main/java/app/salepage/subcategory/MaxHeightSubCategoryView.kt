/*
 * Expanded sub-category panel: a chip group inside a vertical scroll view capped at 250dp, with an
 * icon whose clicks go to ViewClickListener with code 2. The panel consumes every touch. A
 * companion helper scrolls the panel so that a chosen chip sits at the top.
 * SubCategoryExpandController creates it lazily and fills its chipGroup with chips.
 */
package app.salepage.subcategory

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.chip.ChipGroup
import com.torlanix.base.views.custom.IconTextView
import com.torlanix.base.views.custom.MaxHeightScrollView
import app.launch.ContentLayoutIds
import app.launch.ResourceIds
import app.ui.common.ViewClickListener
import app.util.viewLazy

internal class MaxHeightSubCategoryView
@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    val chipGroup: ChipGroup by viewLazy(
        ResourceIds.chip_group_sub_category_expand, this
    )
    private val maxHeightScrollView: MaxHeightScrollView by viewLazy(
        ResourceIds.max_height_scroll_view,
        this
    )
    private val expandIcon: IconTextView by viewLazy(
        ResourceIds.icon_sub_category_expand, this
    )

    @JvmField
    var onCollapseListener: (() -> Unit)? = null

    init {
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )

        inflate(context, ContentLayoutIds.salepage_sub_category_expand_layout, this)

        maxHeightScrollView.setMaxHeightDp(250F)
        expandIcon.setOnClickListener(ViewClickListener(this, 2))
    }

    // Returning true consumes every touch that reaches this layout, so none falls through to views
    // behind the panel.
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return true
    }

    fun setOnCollapseListener(listener: () -> Unit) {
        this.onCollapseListener = listener
    }

    companion object {
        /**
         * A positive position scrolls vertically to that chip's top edge, and 0 scrolls to the
         * very top. A negative index, such as -1 when nothing is selected, leaves the scroll as it
         * is.
         */
        fun scrollChipIntoView(view: MaxHeightSubCategoryView, position: Int) {
            val mScrollBounds = Rect()
            view.maxHeightScrollView.getHitRect(mScrollBounds)
            if (position > 0) {
                view.chipGroup.getChildAt(position).apply {
                    view.maxHeightScrollView.smoothScrollTo(0, top)
                }
            } else if (position == 0) {
                view.maxHeightScrollView.smoothScrollTo(0, 0)
            }
        }
    }
}
