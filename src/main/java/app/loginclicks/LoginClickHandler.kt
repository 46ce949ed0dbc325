package app.loginclicks

import android.view.View
import app.login2.LoginScreenView

/** The shop-account login button: sends the typed phone number on. */
class LoginClickHandler(private val screen: LoginScreenView, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (type == 1) {
            screen.hideKeyboard()
            screen.phoneInputController.submit()
        }
    }
}
