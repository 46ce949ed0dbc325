package app.util

import android.view.View

/** Runs [action] on a tap, ignoring taps that follow the last one within a second. */
fun View.onClick(action: (View) -> Unit) = setOnClickListener(object : ClickThrottleListener() {
    override fun onThrottledClick(v: View) = action(v)
})
