/*
 * A checkbox that swaps its standard button for the ic_checkbox drawable on its left, except in
 * the layout editor, and always attaches a VectorIconCheckBoxClickListener.
 */
package com.torlanix.base.views.custom

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckBox
import app.ui.common.VectorIconCheckBoxClickListener
import res.R

class VectorIconCheckBox @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatCheckBox(context, attrs, defStyleAttr) {
    init {
        // In the layout preview the standard button stays.
        if (!isInEditMode) {
            buttonDrawable = null
            setCompoundDrawablesWithIntrinsicBounds(context.getDrawable(R.drawable.ic_checkbox), null, null, null)
        }
        setOnClickListener(VectorIconCheckBoxClickListener())
    }

    companion object {
        /** The flag its click listener reads (and nothing sets). */
        @JvmField val stableFlag = 0
    }
}
