package ixvozo

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Spaces the point-exchange coupons 10dp apart, with the same gap above the first. */
class CouponPointItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val gap = (10 * view.resources.displayMetrics.density).toInt()
        if (parent.getChildAdapterPosition(view) == 0) outRect.top = gap
        outRect.bottom = gap
    }
}
