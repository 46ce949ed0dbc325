/*
 * Works out an 8 dp gap in pixels once, when it is built, and gives each card that gap on its
 * right.
 */
package app.prilavik

import android.app.Activity
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Keeps 8 dp between the buy-extra cards. */
class PrilaVikItemDecoration(activity: Activity) : RecyclerView.ItemDecoration() {
    /**
     * At density 2.625 this is 8 × 2.625 = 21 px; toInt drops any fraction.
     */
    private val space = (8 * activity.resources.displayMetrics.density).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.right = space
    }
}
