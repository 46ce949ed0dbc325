package com.torlanix.category.newcategory

import android.content.Context
import android.util.AttributeSet
import android.widget.RadioButton
import android.widget.RadioGroup
import app.navigation.ViewMode
import app.promotion.DisplayMode

/** The large / grid / list switch above a product list. */
class RadioBannerV2 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RadioGroup(context, attrs) {
    fun interface OnModeChangeListener {
        fun onViewModeChanged(displayMode: DisplayMode)
    }

    var onModeChangeListener: OnModeChangeListener? = null
    private val buttons = DisplayMode.values().associateWith { mode ->
        RadioButton(context).apply {
            id = generateViewId()
            text = mode.name.lowercase()
            setOnClickListener { onModeChangeListener?.onViewModeChanged(mode) }
        }
    }

    init {
        orientation = HORIZONTAL
        buttons.values.forEach { addView(it) }
    }

    /** Hands each mode the user picks to [listener], as the list's view mode. */
    fun setRadioBannerOnClickListener(listener: (ViewMode) -> Unit) {
        onModeChangeListener = OnModeChangeListener { listener(ViewMode.valueOf(it.name)) }
    }

    /** Checks the button of the mode without notifying the listener. */
    fun setCheckedMode(mode: ViewMode) {
        buttons[DisplayMode.values().firstOrNull { it.name == mode.name }]?.isChecked = true
    }
}
