package com.torlanix.product

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup

/**
 * The product page's two screens, each as high as the layout: the first screen over the second,
 * shown one at a time. [scrollOffset] is how far the second has come up; a screen top of -1 is
 * measured again at the next layout.
 */
class ProductDragLayout(context: Context, attrs: AttributeSet?) : ViewGroup(context, attrs) {
    var firstScreenTop = -1
    var secondScreenTop = -1
    var scrollOffset = 0

    val isSecondPageShown: Boolean get() = scrollOffset > 0

    fun showSecondPage() {
        scrollOffset = secondScreenTop.coerceAtLeast(height)
        requestLayout()
    }

    fun showFirstPage() {
        scrollOffset = 0
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), getDefaultSize(suggestedMinimumHeight, heightMeasureSpec))
        val width = MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY)
        val height = MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.EXACTLY)
        for (i in 0 until childCount) getChildAt(i).measure(width, height)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        if (firstScreenTop < 0) firstScreenTop = 0
        if (secondScreenTop < 0 || changed) secondScreenTop = b - t
        if (scrollOffset > 0) scrollOffset = secondScreenTop
        for (i in 0 until childCount) {
            val top = (if (i == 0) firstScreenTop else secondScreenTop) - scrollOffset
            getChildAt(i).layout(0, top, r - l, top + (b - t))
        }
    }
}
