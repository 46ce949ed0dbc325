package app.dialog

import app.login2.LoginPresenter
import com.torlanix.data.model.login.LoginReturnCode

/** The answer to a resent verification: once sent, the page checks the verification's state again; else the server's message shows. */
class ResendVerifyResultCallback(private val presenter: LoginPasswordPresenterImpl) : (LoginReturnCode) -> Unit {
    override fun invoke(result: LoginReturnCode) {
        if (result.ReturnCode == LoginPresenter.SUCCESS) {
            presenter.checkResetPasswordVerifyStatus()
        } else {
            presenter.mLoginPasswordDelegate.showError(result.Message)
        }
    }
}
