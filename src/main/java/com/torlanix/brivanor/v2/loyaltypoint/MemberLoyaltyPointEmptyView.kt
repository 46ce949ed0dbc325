package com.torlanix.brivanor.v2.loyaltypoint

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/** What a loyalty point list shows when it has nothing: the wording set for that list. */
class MemberLoyaltyPointEmptyView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private val wording = TextView(context).apply { gravity = Gravity.CENTER }

    init {
        gravity = Gravity.CENTER
        addView(wording)
    }

    fun setEmptyWording(text: String) {
        wording.text = text
    }
}
