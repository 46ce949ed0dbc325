package app.loginclicks

import android.view.View
import app.api.WebUrlBuilder
import app.login2.LoginScreenView

/** The privacy link of the login tip: opens the shop's privacy page. */
class PrivacyClickHandler(private val screen: LoginScreenView, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (type == 2) screen.openWebPage(WebUrlBuilder.getBaseUrl() + "V2/Privacy")
    }
}
