/*
 * Caps a RecyclerView's height at a pixel value by measuring it with an at-most spec.
 */
package com.torlanix.base.views.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View.MeasureSpec
import androidx.recyclerview.widget.RecyclerView

/** A RecyclerView whose measured height never exceeds [setMaxHeightPx] (0 means no cap). */
class MaxHeightRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {
    private var maxHeightPx = 0

    fun setMaxHeightPx(maxHeight: Int) {
        maxHeightPx = maxHeight
        requestLayout()
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        // With a cap, the parent's height spec is replaced: under a 300 px cap, 500 px of items
        // measure 300 px and 200 px of items measure 200 px.
        val spec = if (maxHeightPx > 0) {
            MeasureSpec.makeMeasureSpec(maxHeightPx, MeasureSpec.AT_MOST)
        } else heightSpec
        super.onMeasure(widthSpec, spec)
    }
}
