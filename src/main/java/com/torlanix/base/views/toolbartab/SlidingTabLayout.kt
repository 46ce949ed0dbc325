package com.torlanix.base.views.toolbartab

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager

/** A row of tabs, one per page title of a ViewPager: tapping a tab turns to its page, and the current page's tab is selected. */
class SlidingTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    fun setViewPager(pager: ViewPager) {
        removeAllViews()
        val adapter = pager.adapter ?: return
        for (i in 0 until adapter.count) addView(TextView(context).apply {
            text = adapter.getPageTitle(i)
            gravity = Gravity.CENTER
            setPadding(0, 24, 0, 24)
            isSelected = i == pager.currentItem
            setOnClickListener { pager.currentItem = i }
        }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                for (i in 0 until childCount) getChildAt(i).isSelected = i == position
            }
        })
    }

    fun getTabView(position: Int): View = getChildAt(position)
}
