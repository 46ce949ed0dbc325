/*
 * Forwards only page-selected and scroll-state changes from one internal listener to a single
 * replaceable callback, and sets the gap between pages.
 */
package com.torlanix.shopapp.theme.view

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager

/** The image pager of an album, which reports page changes to one [OnPageChangeListener]. */
class InfiniteAutoScrollViewPager(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs) {
    private var pageChangeListener: OnPageChangeListener? = null

    init {
        // Added once, at construction. onPageScrolled is not forwarded.
        addOnPageChangeListener(object : SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                pageChangeListener?.onPageSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                pageChangeListener?.onPageScrollStateChanged(state)
            }
        })
    }

    /**
     * Replaces any earlier listener; null stops the forwarding.
     */
    fun setPageChangeListener(listener: OnPageChangeListener?) {
        pageChangeListener = listener
    }

    /** The gap between pages, in pixels. */
    fun setLayoutMargin(margin: Int) {
        pageMargin = margin
    }

    interface OnPageChangeListener {
        fun onPageSelected(position: Int)

        fun onPageScrollStateChanged(state: Int)
    }
}
