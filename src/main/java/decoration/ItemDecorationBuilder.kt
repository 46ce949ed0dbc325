package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.promotion.DisplayMode

/**
 * Spacing of a product list's cards: [spacing] around each card, and with [enableTopOffset] the
 * first row starts [topOffset] lower (below a bar over the list).
 */
class ItemDecorationBuilder : RecyclerView.ItemDecoration() {
    var displayMode: DisplayMode = DisplayMode.GRID
    var enableTopOffset = false
    private var spacing = 0
    private var topOffset = 0

    /** Sets the spacing to the dimension [dimenRes]. */
    fun setSpacing(dimenRes: Int) {
        spacing = app.view.util.DensityUtils.dimenToPx(dimenRes)
    }

    fun setTopOffset(offset: Int?) {
        topOffset = offset ?: 0
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val columns = if (displayMode == DisplayMode.GRID) 2 else 1
        val position = parent.getChildAdapterPosition(view)
        outRect.set(spacing, spacing, spacing, spacing)
        if (enableTopOffset && position in 0 until columns) outRect.top += topOffset
    }
}
