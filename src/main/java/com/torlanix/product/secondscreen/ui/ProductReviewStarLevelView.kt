package com.torlanix.product.secondscreen.ui

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** A review's stars: as many filled of five as its level. */
class ProductReviewStarLevelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
    fun setLevel(level: Int) {
        val stars = level.coerceIn(0, 5)
        text = "\u2605".repeat(stars) + "\u2606".repeat(5 - stars)
    }
}
