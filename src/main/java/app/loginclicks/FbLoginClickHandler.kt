package app.loginclicks

import android.view.View
import app.login2.LoginScreenView
import com.facebook.login.LoginManager
import com.torlanix.base.config.LoginMethod

/** The Facebook login button: starts a Facebook sign-in for the member's public profile. */
class FbLoginClickHandler(private val screen: LoginScreenView, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (type != 1) return
        screen.applyConfig(LoginMethod.Facebook)
        screen.trackThirdPartyLogin()
        LoginManager.getInstance().logInWithReadPermissions(screen.mHostActivity, screen.mFbComponent.callbackManager, listOf("public_profile"))
    }
}
