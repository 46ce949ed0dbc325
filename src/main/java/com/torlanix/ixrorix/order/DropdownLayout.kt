package com.torlanix.ixrorix.order

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The drop-down of one of the staff board list's filters: it holds the filter's list, shown [offset] pixels below its top. */
class DropdownLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    /** Told when the drop-down is reset. */
    fun interface ResetListener {
        fun onReset()
    }

    /** A reset listener that clears the list's filter. */
    fun interface OnFilterResetListener : ResetListener {
        fun onFilterReset()

        override fun onReset() = onFilterReset()
    }

    private var searchViewExitListener: ResetListener? = null

    /** Whether the drop-down's search is being edited; when editing ends, the exit listener is told. */
    var isEdit = false
        set(value) {
            val exiting = field && !value
            field = value
            if (exiting) searchViewExitListener?.onReset()
        }

    /** Sets what runs when the search editing ends. */
    fun setOnSearchViewExitListener(listener: ResetListener) {
        searchViewExitListener = listener
    }

    /** How far below the top the list shows: the filter bar's height. */
    var offset: Int = 0
        set(value) {
            field = value
            setPadding(paddingLeft, value, paddingRight, paddingBottom)
        }

    /** Closes the drop-down (hides its list), then runs [onCollapsed]. */
    fun collapse(onCollapsed: (() -> Unit)?) {
        for (i in 0 until childCount) getChildAt(i).visibility = GONE
        onCollapsed?.invoke()
    }
}
