package com.torlanix.category.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

/** The row of "#tag" labels a tag category page is filtered by. */
class SmartTagView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    /** Shows one label per tag (null entries skipped); with hashPrefix each reads "#tag". */
    fun setTags(tags: List<*>, hashPrefix: Boolean) {
        removeAllViews()
        tags.filterNotNull().forEach { tag ->
            addView(TextView(context).apply {
                text = if (hashPrefix) "#$tag" else tag.toString()
                setPadding(0, 0, 24, 0)
            })
        }
    }
}
