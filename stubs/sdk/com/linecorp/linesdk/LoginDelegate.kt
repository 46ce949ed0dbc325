/*
 * Stand-in for the LINE SDK's LoginDelegate (com.linecorp.linesdk), which no registry serves: it
 * carries a LOGIN button's listeners and the login attempt's result to them. No LINE app or web
 * login exists here, so every attempt reports cancelled.
 */
package com.linecorp.linesdk

import android.content.Intent
import com.linecorp.linesdk.auth.LineLoginResult

interface LoginDelegate {
    /** True when [requestCode] belongs to a LINE login this delegate started. */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean

    object Factory {
        @JvmStatic
        fun create(): LoginDelegate = StandInLoginDelegate()
    }
}

/** Keeps the listeners a login button adds and tells them how an attempt ended. */
internal class StandInLoginDelegate : LoginDelegate {
    val listeners = mutableListOf<LoginListener>()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean = false

    fun reportCancelled() {
        val result = LineLoginResult.canceled()
        listeners.toList().forEach { it.onLoginFailure(result) }
    }
}
