package com.torlanix.module.coupon.ui.list

import android.content.Context
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.torlanix.R

/** The older coupon list: the member's coupons under a pull to refresh, and the refresh hint when they failed to load. */
class CouponListView(context: Context) : FrameLayout(context) {
    val refreshLayout = SwipeRefreshLayout(context)
    val listView = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }
    val hintView = TextView(context).apply {
        setText(R.string.coupon_refresh_hint)
        visibility = GONE
    }

    init {
        refreshLayout.addView(listView)
        addView(refreshLayout)
        addView(hintView)
    }
}
