package com.torlanix.base.views.custom

import android.content.Context
import android.text.TextWatcher
import android.util.AttributeSet
import android.widget.EditText
import android.widget.FrameLayout

/** A text field in a frame; [text] is what is typed. */
class CustomInputTextLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    val editText = EditText(context, attrs).also { it.id = NO_ID; addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)) }

    var text: String?
        get() = editText.text?.toString()
        set(value) = editText.setText(value)

    fun setTextChangedListener(watcher: TextWatcher) = editText.addTextChangedListener(watcher)
}
