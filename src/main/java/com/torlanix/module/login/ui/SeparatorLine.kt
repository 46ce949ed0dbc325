package com.torlanix.module.login.ui

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View

/** The thin line between the shop login and the other sign-in buttons. */
class SeparatorLine @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    init {
        setBackgroundColor(Color.LTGRAY)
        minimumHeight = 1
    }
}
