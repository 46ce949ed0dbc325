package app.login2

import com.torlanix.data.model.login.ThirdPartyAuthInfoRoot

/** Shows the shop's third-party sign-in button as the server describes it. */
class ShopThirdpartyAuthHandler(private val presenter: PhoneRegisterPresenter) : Function1<ThirdPartyAuthInfoRoot, Unit> {
    override fun invoke(authInfo: ThirdPartyAuthInfoRoot) {
        presenter.view.showThirdPartyAuth(authInfo)
    }
}
