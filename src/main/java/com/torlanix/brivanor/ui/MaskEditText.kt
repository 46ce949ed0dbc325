package com.torlanix.brivanor.ui

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/** A date field that is not typed into: a tap picks the date, which fills it as year-month-day. */
class MaskEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatEditText(context, attrs) {
    init {
        isFocusable = false
        isCursorVisible = false
    }
}
