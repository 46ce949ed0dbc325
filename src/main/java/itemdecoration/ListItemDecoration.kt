package itemdecoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.promotion.DisplayMode
import app.view.util.DensityUtils

/**
 * Spacing of a list's rows: [edgeSpacing] dp at the sides, the item spacing between rows and, when
 * enabled, above the first row and below the last. In GRID mode rows hold two items.
 */
class ListItemDecoration : RecyclerView.ItemDecoration() {
    var isTopSpaceEnabled = false
    var isBottomSpaceEnabled = false
    private var edgeSpacing = 0
    private var itemSpacing = 0
    private var mode = DisplayMode.LIST

    fun setEdgeSpacing(dp: Int) {
        edgeSpacing = dp
    }

    fun setMode(mode: DisplayMode) {
        this.mode = mode
    }

    /** Sets the spacing between rows to the dimension [dimenRes]. */
    fun setItemSpacingRes(dimenRes: Int) {
        itemSpacing = DensityUtils.dimenToPx(dimenRes)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val columns = if (mode == DisplayMode.GRID) 2 else 1
        val position = parent.getChildAdapterPosition(view)
        val count = parent.adapter?.itemCount ?: 0
        val edge = DensityUtils.dpToPx(edgeSpacing.toFloat(), view.resources.displayMetrics)
        outRect.left = edge
        outRect.right = edge
        outRect.top = if (position < columns && !isTopSpaceEnabled) 0 else itemSpacing
        outRect.bottom = if (position >= (count - 1) / columns * columns && isBottomSpaceEnabled) itemSpacing else 0
    }
}
