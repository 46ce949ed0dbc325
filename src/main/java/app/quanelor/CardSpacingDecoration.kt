/*
 * Adds vertical space around card rows in a RecyclerView: 20dp above the first row, 10dp above
 * each later row, and 40dp below the last.
 */
package app.quanelor

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import display.DimensionUtils

class CardSpacingDecoration(private val context: Context) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val adapter = parent.adapter
        // A list with any other adapter, or with none, gets no offsets.
        if (adapter !is ForgottenCardBindAdapter) {
            return
        }
        when {
            // With only one item, position 0 matches first, so that row gets the 20dp top and no
            // 40dp bottom.
            position == 0 -> outRect.top = DimensionUtils.dpToPx(context, 20f)
            position == adapter.itemCount - 1 -> {
                outRect.top = DimensionUtils.dpToPx(context, 10f)
                outRect.bottom = DimensionUtils.dpToPx(context, 40f)
            }
            else -> outRect.top = DimensionUtils.dpToPx(context, 10f)
        }
    }
}
