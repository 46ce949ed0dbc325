/*
 * Stand-in for the LINE SDK's LOGIN button (com.linecorp.linesdk.widget.LoginButton), which no
 * registry serves. A click starts a login through the delegate; the stand-in delegate has no LINE
 * login to run, so the button's listeners hear the device's LINE account (LineAccountStandIn)
 * signed in, or the attempt cancelled when there is none.
 */
package com.linecorp.linesdk.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import com.linecorp.linesdk.LoginDelegate
import com.linecorp.linesdk.LoginListener
import com.linecorp.linesdk.StandInLoginDelegate
import com.linecorp.linesdk.auth.LineAuthenticationParams

open class LoginButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {
    var fragment: Fragment? = null
        private set
    var channelId: String? = null
        private set
    var authenticationParams: LineAuthenticationParams? = null
        private set
    private var loginDelegate: LoginDelegate? = null
    private val listeners = mutableListOf<LoginListener>()

    /** Runs a login attempt; set as the click listener by default. */
    val loginClickListener = OnClickListener {
        (loginDelegate as? StandInLoginDelegate)?.login()
    }

    init {
        text = "LINE"
        super.setOnClickListener(loginClickListener)
    }

    fun setFragment(fragment: Fragment) {
        this.fragment = fragment
    }

    fun setChannelId(channelId: String) {
        this.channelId = channelId
    }

    fun setAuthenticationParams(params: LineAuthenticationParams) {
        authenticationParams = params
    }

    fun setLoginDelegate(delegate: LoginDelegate) {
        loginDelegate = delegate
        (delegate as? StandInLoginDelegate)?.listeners?.addAll(listeners)
    }

    fun addLoginListener(listener: LoginListener) {
        listeners += listener
        (loginDelegate as? StandInLoginDelegate)?.listeners?.add(listener)
    }
}
