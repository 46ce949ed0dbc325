package bd

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Spacing of the info basket's product row: a gap before each product but the first. */
class InfoBasketItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) > 0) outRect.left = (GAP_DP * view.resources.displayMetrics.density).toInt()
    }

    private companion object {
        const val GAP_DP = 8
    }
}
