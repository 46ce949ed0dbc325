package app.login2

import account.AccountSession
import app.verify.VerifyType
import com.torlanix.base.config.LoginMethod
import com.torlanix.data.model.login.LoginReturnCode

/**
 * The shop's answer whether the signed-in Facebook account is a member: a member logs in with
 * [accessToken], an account no member has goes to its registration page, else the message shows.
 */
class FacebookRegisterStatusCallback(
    private val presenter: LoginPresenter,
    private val accessToken: String,
    private val session: AccountSession?,
) : (LoginReturnCode) -> Unit {
    override fun invoke(status: LoginReturnCode) {
        when (status.ReturnCode) {
            LoginPresenter.SUCCESS -> presenter.thirdPartyLogin(LoginMethod.Facebook, accessToken, session)
            LoginPresenter.NOT_MEMBER -> presenter.view.navigateToSocialSignInRegister(VerifyType.SMS)
            else -> presenter.view.showLoginMessage(status.Message.orEmpty())
        }
    }
}
