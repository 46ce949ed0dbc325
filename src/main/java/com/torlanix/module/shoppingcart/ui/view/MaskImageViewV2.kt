package com.torlanix.module.shoppingcart.ui.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/**
 * A cart row's photo ([imageView]) with its two overlays: a dark mask with [tvMaskView] (sold out,
 * not deliverable ...) and a strip with [tvRegularOrderHint] (pre-order, regular order ...). The
 * row adds [saleItemView], which holds all three, when it binds.
 */
class MaskImageViewV2 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    val imageView = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
    val tvMaskView = TextView(context).apply { setTextColor(Color.WHITE); gravity = Gravity.CENTER }
    val maskTextLayout = LinearLayout(context).apply {
        setBackgroundColor(0x99000000.toInt())
        gravity = Gravity.CENTER
        visibility = View.GONE
        addView(tvMaskView)
    }
    val tvRegularOrderHint = TextView(context).apply { setTextColor(Color.WHITE); gravity = Gravity.CENTER }
    val regularOrderTextLayout = LinearLayout(context).apply {
        setBackgroundColor(0xCC1565C0.toInt())
        visibility = View.GONE
        addView(tvRegularOrderHint, LinearLayout.LayoutParams(-1, -2))
    }
    val saleItemView = FrameLayout(context).apply {
        addView(imageView, LayoutParams(-1, -1))
        addView(maskTextLayout, LayoutParams(-1, -1))
        addView(regularOrderTextLayout, LayoutParams(-1, -2, Gravity.BOTTOM))
    }
}
