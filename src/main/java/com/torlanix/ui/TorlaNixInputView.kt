package com.torlanix.ui

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

/** A labelled text field: its label shows whether the field is being filled (normal) or holds a value (filled). */
class TorlaNixInputView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private val label = TextView(context)
    private val input = EditText(context)

    init {
        orientation = VERTICAL
        addView(label)
        addView(input, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        // The field's focus is this view's focus.
        input.setOnFocusChangeListener { _, hasFocus -> onFocusChangeListener?.onFocusChange(this, hasFocus) }
        showNormalState()
    }

    fun getInputView(): EditText = input

    fun setLabel(text: CharSequence) {
        label.text = text
        input.hint = text
    }

    fun showNormalState() = label.setTextColor(Color.GRAY)

    fun showFilledState() = label.setTextColor(Color.BLACK)
}
