/*
 * Draws one oval dot per page of a ViewPager and recolours the dots when the pager reports a new
 * page. attachToViewPager builds the dots from the adapter's count at that moment, so a later
 * change in the count needs another call. select colours the current page's dot dark and the rest
 * light.
 */
package com.torlanix.base.views.overflowindicator

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager

/** A row of dots under a pager, one a page, the current page's dot dark. */
class OverflowIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    /**
     * 8 dp in pixels, for example 16 at density 2; each side margin is half of it, so neighbouring
     * dots sit one dot apart.
     */
    private val dotSize = (8 * resources.displayMetrics.density).toInt()

    /** Shows one dot for each page of [pager] and follows its page; [infinite] pagers wrap their page index. */
    fun attachToViewPager(pager: ViewPager, infinite: Boolean) {
        removeAllViews()
        // A pager without an adapter gives no dots.
        val count = pager.adapter?.count ?: 0
        repeat(count) {
            addView(View(context).apply {
                layoutParams = LayoutParams(dotSize, dotSize).apply { setMargins(dotSize / 2, 0, dotSize / 2, 0) }
                background = GradientDrawable().apply { shape = GradientDrawable.OVAL }
            })
        }
        // The row is hidden when there is one page or none.
        visibility = if (count > 1) VISIBLE else GONE
        select(pager.currentItem, count, infinite)
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            // Uses the count captured at attach time.
            override fun onPageSelected(position: Int) = select(position, count, infinite)
        })
    }

    private fun select(position: Int, count: Int, infinite: Boolean) {
        if (count == 0) return
        // Infinite pagers report positions past the count: with 4 pages, position 9 selects dot 1.
        val current = if (infinite) position % count else position
        // Each background is the GradientDrawable made in attachToViewPager, so the cast holds for
        // these dots.
        for (i in 0 until childCount) {
            (getChildAt(i).background as GradientDrawable).setColor(if (i == current) DOT_SELECTED else DOT)
        }
    }

    private companion object {
        const val DOT_SELECTED = 0xFF333333.toInt()
        const val DOT = 0xFFCCCCCC.toInt()
    }
}
