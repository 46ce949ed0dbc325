package com.torlanix.ui

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.chip.ChipGroup

/** Lays its children (e.g. keywords) out in rows, as many to a row as fit. */
class StackLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ChipGroup(context, attrs) {
    class LayoutParams(width: Int, height: Int) : ChipGroup.LayoutParams(width, height)
}
