package com.torlanix.base.ui.component

import android.content.Context
import android.util.AttributeSet
import com.linecorp.linesdk.widget.LoginButton

/**
 * The shop's LINE login button: a click runs the LINE login first and then the listener the screen
 * sets (see app.listener.ClickDispatcher, type 0).
 */
class LineLoginButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LoginButton(context, attrs) {
    /** Whether the login lets the member edit the LINE account used. */
    var accountEdit = false

    val defaultClickListener: OnClickListener get() = loginClickListener

    override fun setOnClickListener(l: OnClickListener?) {
        super.setOnClickListener { v ->
            defaultClickListener.onClick(v)
            l?.onClick(v)
        }
    }
}
