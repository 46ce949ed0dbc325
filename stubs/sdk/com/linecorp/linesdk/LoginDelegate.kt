/*
 * Stand-in for the LINE SDK's LoginDelegate (com.linecorp.linesdk), which no registry serves: it
 * carries a LOGIN button's listeners and the login attempt's result to them. No LINE app or web
 * login exists here: an attempt succeeds with the access token of the LINE account signed in on
 * the device (LineAccountStandIn), and is cancelled when none is.
 */
package com.linecorp.linesdk

import android.content.Intent
import android.os.Handler
import android.os.Looper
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

    /** Reports the attempt's result on the main thread, as the LINE login activity's would come back. */
    fun login() {
        val token = LineAccountStandIn.accessToken
        Handler(Looper.getMainLooper()).post {
            if (token == null) {
                val result = LineLoginResult.canceled()
                listeners.toList().forEach { it.onLoginFailure(result) }
            } else {
                val profile = LineProfile(LineAccountStandIn.userId, LineAccountStandIn.displayName)
                val result = LineLoginResult(LineApiResponseCode.SUCCESS, LineCredential(LineAccessToken(token)), profile, LineIdToken(LineAccountStandIn.email))
                listeners.toList().forEach { it.onLoginSuccess(result) }
            }
        }
    }
}

/** The LINE account signed in on the device: its access token (null when there is none), user id, name and e-mail. */
object LineAccountStandIn {
    @JvmStatic
    var accessToken: String? = null
    var userId = "U0000000000"
    var displayName = "LINE user"
    var email: String? = null
}
