package com.torlanix.product.secondscreen

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

/**
 * The second screen's grid ([spanCount] columns). A row it scrolls to comes to rest [LayoutConfig.topOffset]
 * below the top, under the sticky tab bar.
 */
class ProductLayoutManager(private val context: Context, spanCount: Int) : GridLayoutManager(context, spanCount) {

    class LayoutConfig(val context: Context) {
        var topOffset: Int = 0
    }

    var config = LayoutConfig(context)

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State?, position: Int) {
        val scroller = object : LinearSmoothScroller(context) {
            override fun getVerticalSnapPreference() = SNAP_TO_START

            override fun calculateDtToFit(viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int) =
                super.calculateDtToFit(viewStart, viewEnd, boxStart, boxEnd, snapPreference) + config.topOffset
        }
        scroller.targetPosition = position
        startSmoothScroll(scroller)
    }
}
