package com.torlanix.utils

import android.graphics.Typeface
import android.widget.TextView

/** The style of an action bar's title text: bold. */
object TextViewStyler {
    @JvmStatic
    fun applyStyle(textView: TextView) {
        textView.setTypeface(textView.typeface, Typeface.BOLD)
    }
}
