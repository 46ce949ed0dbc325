package com.torlanix.module.coupon.ui.list

import android.content.Context
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView

/**
 * A coupon's row in the older coupon list with its switch; [toggleListener] hears it switched on or
 * off (until another is set, it moves the switch).
 */
class CouponListItem(context: Context) : LinearLayout(context) {
    fun interface ToggleListener {
        fun onToggle(isOn: Boolean)
    }

    val nameView = TextView(context)
    val switchView = CheckBox(context)
    var toggleListener = ToggleListener { switchView.isChecked = it }

    init {
        addView(nameView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(switchView)
        switchView.setOnCheckedChangeListener { _, isOn -> toggleListener.onToggle(isOn) }
    }
}
