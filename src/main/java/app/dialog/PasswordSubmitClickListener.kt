/*
 * Handles a click on the password submit button. It hides the keyboard and reads the typed
 * password and the saved account session. An empty password dismisses and shows the delegate's
 * error without any request; otherwise tryToLogin starts in the presenter's scope.
 */
package app.dialog

import android.view.View
import com.torlanix.module.login.password.LoginPasswordFragment
import account.AccountSession
import app.util.TextUtils2
import kotlinx.coroutines.launch
import keyboard.KeyboardUtils

class PasswordSubmitClickListener(private val fragment: LoginPasswordFragment): View.OnClickListener {
    override fun onClick(v: View?) {
        KeyboardUtils.hideKeyboard(fragment.getHostActivity(), fragment.passwordInputLayout)
        // Both !! throw if the input view or its text is null, before any state changes.
        val etText: String = fragment.passwordInputLayout!!.text!!
        val presenter = fragment.mLoginPasswordPresenter
        val accountSession = AccountSession(fragment.requireContext()).load()

        presenter.mLoginPasswordDelegate.onCancel()
        presenter.isLoggingIn = false

        if (TextUtils2.isEmpty(etText)) {
            presenter.mLoginPasswordDelegate.onDismiss()
            presenter.mLoginPasswordDelegate.errorMsg()
            return
        }

        presenter.scope.launch {
            presenter.tryToLogin(etText, accountSession)
        }
    }
}
