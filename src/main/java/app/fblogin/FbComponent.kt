package app.fblogin

import com.facebook.CallbackManager

/** Facebook sign-in pieces of the login screen: the callback manager that takes its results. */
class FbComponent {
    val callbackManager: CallbackManager by lazy { CallbackManager.Factory.create() }
}
