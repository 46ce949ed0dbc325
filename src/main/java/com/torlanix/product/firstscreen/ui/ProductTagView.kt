package com.torlanix.product.firstscreen.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

/** A row of product tags (points pay, app only, exclusive ...), one label each. */
class ProductTagView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    fun showTag(tags: List<String>) {
        removeAllViews()
        tags.forEach { tag -> addView(TextView(context).apply { text = tag; setPadding(0, 0, 16, 0) }) }
    }
}
