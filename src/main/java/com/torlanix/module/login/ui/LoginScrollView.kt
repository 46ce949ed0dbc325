/*
 * Passes each new vertical scroll position to a single listener; another call to
 * setOnScrollListener replaces it, and null removes it.
 */
package com.torlanix.module.login.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView

/** The login screen's scroll view; tells a listener when the content scrolls. */
class LoginScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ScrollView(context, attrs) {
    fun interface OnScrollListener {
        fun onScrolled(scrollY: Int)
    }

    private var listener: OnScrollListener? = null

    fun setOnScrollListener(listener: OnScrollListener?) {
        this.listener = listener
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        // Changes that are only horizontal are not passed on; t is the new top offset in pixels.
        if (t != oldt) listener?.onScrolled(t)
    }
}
