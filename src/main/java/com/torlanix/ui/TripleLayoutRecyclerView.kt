package com.torlanix.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A product list that can be laid out in its three display modes, with the tab bar that sits above it. */
class TripleLayoutRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RecyclerView(context, attrs) {
    var tabBar: View? = null
        private set

    fun setTabBar(tabBar: View) {
        this.tabBar = tabBar
    }
}
