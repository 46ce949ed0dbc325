package app.fblogin

import com.facebook.CallbackManager
import facebook.FacebookLoginHelper

/** Facebook sign-in pieces of the login screen: the sign-in helper that takes its results, and the token it got. */
class FbComponent {
    val loginHelper = FacebookLoginHelper()

    val callbackManager: CallbackManager get() = loginHelper.callbackManager

    /** The access token of the last Facebook sign-in; empty when there was none. */
    val accessToken: String get() = loginHelper.accessToken
}
