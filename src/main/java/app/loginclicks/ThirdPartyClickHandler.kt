package app.loginclicks

import android.view.View
import app.login2.LoginScreenView

/** The third-party login button: opens the shop's third-party sign-in page. */
class ThirdPartyClickHandler(private val screen: LoginScreenView, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (type == 1) screen.loginPresenter.startThirdPartyAuth()
    }
}
