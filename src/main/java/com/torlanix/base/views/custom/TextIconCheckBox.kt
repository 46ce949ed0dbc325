/*
 * A checkbox that drops its standard button and shows one of two icon-font drawables on its left:
 * one while enabled and one while disabled. The icon size comes from the iconFontSizeDp attribute
 * and defaults to 24. Both drawables are built once in init, and setEnabled swaps between them.
 */
package com.torlanix.base.views.custom

import android.content.Context
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.content.ContextCompat
import app.ui.common.TextIconCheckBoxClickListener
import app.view.util.IconDrawableFactory
import res.R

class TextIconCheckBox @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatCheckBox(context, attrs, defStyleAttr) {
    val size: Float
    private val checked: StateListDrawable
    private val unChecked: StateListDrawable

    init {
        // The size is read before recycle, since the array must not be used afterwards.
        val array = context.obtainStyledAttributes(attrs, R.styleable.TextIconCheckBox, defStyleAttr, 0)
        size = array.getFloat(R.styleable.TextIconCheckBox_iconFontSizeDp, 24F)
        array.recycle()

        // Shown while enabled: a state drawable between the unselected and selected icons, each
        // with its own color.
        checked = IconDrawableFactory.createStateDrawable(
            context,
            R.string.icon_checkbox_unselected,
            R.string.icon_checkbox_selected,
            size,
            1,
            ContextCompat.getColor(context, R.color.cms_color_black_865),
            ContextCompat.getColor(context, R.color.cms_color_regularBlue),
            2
        )

        // Shown while disabled: only the unselected icon, in a single color.
        unChecked = IconDrawableFactory.createStateDrawable(
            context,
            R.string.icon_checkbox_unselected,
            null,
            size,
            1,
            ContextCompat.getColor(context, R.color.cms_color_black_20_alpha_50),
            0,
            138
        )

        // In the layout editor the standard button is kept and no icon is set.
        if (!isInEditMode) {
            buttonDrawable = null
            setCompoundDrawablesWithIntrinsicBounds(if (isEnabled) checked else unChecked, null, null, null)
        }
        setOnClickListener(TextIconCheckBoxClickListener())
    }

    override fun setEnabled(enabled: Boolean) {
        // The drawable is swapped before super, so every enabled change updates the icon, even in
        // edit mode.
        setCompoundDrawablesWithIntrinsicBounds(if (enabled) checked else unChecked, null, null, null)
        super.setEnabled(enabled)
    }

    companion object {
        /** The flag its click listener reads (and nothing sets). */
        @JvmField val stableFlag = 0
    }
}
