package app.login2

import com.torlanix.data.model.login.LoginReturnCode

/** The shop answered whether a Facebook account is a member: the loading shown for the question ends. */
class RegisterStatusHandler(private val presenter: LoginPresenter) {
    operator fun invoke(status: LoginReturnCode) = presenter.view.hideLoading()
}
