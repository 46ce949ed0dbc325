package com.torlanix.base.views.custom

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.view.util.applyIconTypeface

/** A text view drawn in the app's icon font, so its text (an icon string resource) shows as an icon glyph. */
open class IconTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {
    init {
        if (!isInEditMode) applyIconTypeface()
    }
}
