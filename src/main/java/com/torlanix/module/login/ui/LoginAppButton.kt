package com.torlanix.module.login.ui

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import app.loginmode.LoginAppMode

/** A login button whose text and colour come from a [LoginAppMode]. */
open class LoginAppButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatButton(context, attrs) {
    fun setLoginAppMode(mode: LoginAppMode) {
        text = mode.text
        setBackgroundColor(mode.backgroundColor)
    }
}
