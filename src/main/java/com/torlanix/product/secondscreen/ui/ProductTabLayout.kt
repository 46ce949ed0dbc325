package com.torlanix.product.secondscreen.ui

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/**
 * The second screen's tab bar: detail, information and recommended products; a tap on a tab goes
 * to the listener, the selected tab is shown bold.
 */
class ProductTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    fun interface OnTabClickListener {
        fun onTabSelected(position: Int)
    }

    private var listener: OnTabClickListener? = null

    init {
        orientation = HORIZONTAL
    }

    /** Makes one tab of each name (string resources). */
    fun setTabName(vararg names: Int) {
        removeAllViews()
        names.forEachIndexed { index, name ->
            addView(TextView(context).apply {
                setText(name)
                gravity = Gravity.CENTER
                setPadding(0, 24, 0, 24)
                setOnClickListener {
                    select(index)
                    listener?.onTabSelected(index)
                }
            }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
    }

    fun setOnTabClickListener(listener: OnTabClickListener) {
        this.listener = listener
    }

    /** No tab is selected. */
    fun reset() {
        for (i in 0 until childCount) (getChildAt(i) as TextView).paint.isFakeBoldText = false
        invalidate()
    }

    fun select(position: Int) {
        reset()
        (getChildAt(position) as? TextView)?.paint?.isFakeBoldText = true
        invalidate()
    }
}
