/*
 * Caps a ScrollView's height at a dp value, which is turned into pixels once, when it is set.
 */
package com.torlanix.base.views.custom

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.ScrollView

/** A ScrollView whose measured height never exceeds the height set by [setMaxHeightDp] (0 means no cap). */
class MaxHeightScrollView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ScrollView(context, attrs, defStyleAttr) {
    private var maxHeightPx = 0

    fun setMaxHeightDp(maxHeightDp: Float) {
        // Uses the density at call time and truncates: 150.5 dp at density 1.5 gives 225 px.
        maxHeightPx = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, maxHeightDp, resources.displayMetrics
        ).toInt()
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // While a cap is set, the parent's height spec is ignored; content taller than the cap
        // scrolls inside it.
        val spec = if (maxHeightPx > 0) {
            MeasureSpec.makeMeasureSpec(maxHeightPx, MeasureSpec.AT_MOST)
        } else heightMeasureSpec
        super.onMeasure(widthMeasureSpec, spec)
    }
}
