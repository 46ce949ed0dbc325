package facebook

import android.content.Intent
import app.fblogin.FbLoginListener
import com.facebook.CallbackManager
import com.facebook.login.LoginManager
import com.torlanix.module.login.fragments.AbstractLoginFragment

/** The Facebook sign-in of the login screen: the SDK's results come through [callbackManager] and go to [callback]. */
class FacebookLoginHelper : AbstractLoginFragment.LoginHelper {
    val callbackManager: CallbackManager by lazy { CallbackManager.Factory.create() }
    var callback: FbLoginListener? = null

    /** The sign-in sent last; a result is handed on once for it. */
    var state: FacebookLoginState? = null
    var accessToken = ""

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        callbackManager.onActivityResult(requestCode, resultCode, data)
    }

    override fun destroy() {
        LoginManager.getInstance().unregisterCallback(callbackManager)
        callback = null
    }

    companion object {
        val READ_PERMISSIONS = listOf("public_profile", "email")
    }
}

/** A Facebook sign-in sent to the SDK; [answered] once its result was handed on. */
class FacebookLoginState {
    var answered = false
}
