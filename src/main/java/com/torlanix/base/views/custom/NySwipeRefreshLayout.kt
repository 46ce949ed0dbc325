package com.torlanix.base.views.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/** A SwipeRefreshLayout whose pull gesture checks a given scrollable child rather than its direct child. */
class NySwipeRefreshLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : SwipeRefreshLayout(context, attrs) {
    private var scrollableChild: View? = null

    fun setScrollableChild(view: View?) {
        scrollableChild = view
    }

    override fun canChildScrollUp(): Boolean =
        scrollableChild?.canScrollVertically(-1) ?: super.canChildScrollUp()
}
