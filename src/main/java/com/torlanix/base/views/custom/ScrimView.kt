package com.torlanix.base.views.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View

/** A dimming layer laid over content; it is clickable so touches stop here instead of reaching the views below. */
class ScrimView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    init {
        isClickable = true
    }
}
