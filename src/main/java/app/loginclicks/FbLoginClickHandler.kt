/*
 * Starts a Facebook sign-in from the login screen's button, but only when built with type 1; any
 * other type does nothing. It marks Facebook as the login method and tracks the attempt. It points
 * the screen's Facebook helper at a FacebookLoginCallback and hands that helper to the host login
 * fragment. Then it registers the result callback before asking for read permissions.
 */
package app.loginclicks

import android.view.View
import app.login2.FacebookLoginCallback
import app.login2.LoginScreenView
import com.facebook.login.LoginManager
import com.torlanix.base.config.LoginMethod
import com.torlanix.module.login.fragments.AbstractLoginFragment
import facebook.FacebookLoginHelper
import facebook.FacebookLoginResultCallback
import facebook.FacebookLoginState

/**
 * The Facebook login button: starts a Facebook sign-in whose result goes to FacebookLoginCallback, in
 * the steps of LineBindingPrivacyClickHandler (kind 1).
 */
class FbLoginClickHandler(private val screen: LoginScreenView, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (type != 1) return
        screen.applyConfig(LoginMethod.Facebook)
        screen.trackThirdPartyLogin()
        val helper = screen.mFbComponent.loginHelper
        helper.callback = FacebookLoginCallback(screen)
        (screen.mHostFragment as? AbstractLoginFragment)?.getLoginHelperHolder()?.loginHelper = helper
        // Logging out first drops any earlier Facebook session, so the sign-in starts afresh.
        LoginManager.getInstance().logOut()
        LoginManager.getInstance().registerCallback(helper.callbackManager, FacebookLoginResultCallback(helper))
        LoginManager.getInstance().logInWithReadPermissions(screen.mHostActivity, FacebookLoginHelper.READ_PERMISSIONS)
        helper.state = FacebookLoginState()
    }
}
