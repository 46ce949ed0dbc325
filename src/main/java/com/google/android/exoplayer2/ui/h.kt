package com.google.android.exoplayer2.ui

import android.view.View
import app.login2.LoginScreenView

/** A click listener of the login screen; [type] 3 is the LINE button, which records a third-party login attempt. */
class h(private val screen: LoginScreenView, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (type == 3) {
            screen.applyConfig(com.torlanix.base.config.LoginMethod.Line)
            screen.trackThirdPartyLogin()
        }
    }
}
