package com.google.android.exoplayer2

import app.login2.LoginScreenView
import com.torlanix.module.login.ui.LoginScrollView

/** Login screen scroll listener: scrolling hides the phone number error and the soft keyboard. */
@Suppress("ClassName")
class d1_2(private val screen: LoginScreenView) : LoginScrollView.OnScrollListener {
    override fun onScrolled(scrollY: Int) {
        screen.hideKeyboard()
    }
}
