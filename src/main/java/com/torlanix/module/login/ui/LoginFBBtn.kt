package com.torlanix.module.login.ui

import android.content.Context
import android.util.AttributeSet

/** The Facebook login button. */
class LoginFBBtn @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LoginAppButton(context, attrs)
