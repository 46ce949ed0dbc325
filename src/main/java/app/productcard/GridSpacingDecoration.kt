package app.productcard

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import display.DimensionUtils

/**
 * Offsets depend only on adapter position, so the pattern fits a single row of spanCount items.
 */
class GridSpacingDecoration(context: Context, private val spanCount: Int) :
    RecyclerView.ItemDecoration() {
    private val dpSpace2 = DimensionUtils.dpToPx(context, 10F)
    private val dpSpace3 = DimensionUtils.dpToPx(context, 15F)

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Apply the edge spacing before the first item
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.left = dpSpace3
        }
        // Apply the edge spacing after the last item
        if (parent.getChildAdapterPosition(view) == spanCount - 1) {
            outRect.right = dpSpace3
        } else {
            // Apply the spacing between the other items
            outRect.right = dpSpace2
        }
    }
}
