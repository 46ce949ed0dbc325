package com.torlanix.cms.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * A CMS module's image, as wide as its place: its height is the width times [percentage], or,
 * without one, follows the picture's own [picWidth] x [picHeight].
 */
class CmsImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatImageView(context, attrs) {
    var percentage: Double? = null
    var picWidth = 0
    var picHeight = 0

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val ratio = percentage ?: if (picWidth > 0) picHeight.toDouble() / picWidth else null
        if (ratio == null) super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        else setMeasuredDimension(width, (width * ratio).toInt())
    }
}
