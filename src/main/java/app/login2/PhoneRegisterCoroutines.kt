package app.login2

import account.AccountSession
import app.api2.GraphqlFlowHelper
import app.verify.VerifyType
import com.torlanix.base.config.AppConfig2
import com.torlanix.data.model.login.CountryProfile
import com.torlanix.graphql.api.remoteConfig.Android_remoteConfig_loginButtonVisibilityQuery
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Checks the typed cell phone with the server: a member goes on to the password login, a number
 * no member has is offered registration, else the server's message shows.
 */
suspend fun phoneVerificationCoroutine(
    coroutineScope: CoroutineScope,
    traceId: String,
    presenter: PhoneRegisterPresenter,
    selectedCountry: CountryProfile,
    cellPhone: String,
    trackInfo: AccountSession?,
    redirectUrl: String?
) {
    val view = presenter.view
    val countryCode = selectedCountry.countryCode.orEmpty()
    val result = runCatching { presenter.repo.checkPhoneNumber(countryCode, cellPhone) }
    view.hideLoading()
    result.onSuccess {
        when (it.returnCode) {
            LoginPresenter.SUCCESS -> {
                view.trackShopAccountLogin()
                view.navigateToPasswordLogin(selectedCountry.countryId.toInt(), countryCode, cellPhone)
            }
            LoginPresenter.NOT_REGISTERED -> view.showConfirmDialog(it.message.orEmpty())
            else -> view.showLoginHint(it.message.orEmpty())
        }
    }.onFailure { view.showErrorMessage(it.message.orEmpty()) }
}

/** Logs the member in with the shop's third-party login [token]; a refused login shows the server's message. */
suspend fun thirdPartyLoginCoroutine(
    coroutineScope: CoroutineScope,
    traceId: String,
    presenter: PhoneRegisterPresenter,
    token: String,
    trackInfo: AccountSession?
) {
    val view = presenter.view
    val result = runCatching { presenter.repo.doThirdPartyLogin(token, trackInfo) }
    view.hideLoading()
    result.onSuccess {
        if (it?.ReturnCode == LoginPresenter.SUCCESS) {
            view.trackThirdPartyLogin()
            presenter.afterLoginHelper.onLoggedIn(it.Data.orEmpty())
            view.onLoginSuccess(VerifyType.SMS)
        } else {
            view.showLoginMessage(it?.Data ?: it?.Message.orEmpty())
        }
    }.onFailure { view.showErrorMessage(it.message.orEmpty()) }
}

/** Sets up the sign-in buttons the shop turns on: Facebook's as its remote config says, LINE's when it has a channel. */
suspend fun registrationSettingsLoader(
    coroutineScope: CoroutineScope,
    traceId: String,
    presenter: PhoneRegisterPresenter
) {
    val view = presenter.view
    coroutineScope.launch {
        val query = Android_remoteConfig_loginButtonVisibilityQuery(AppConfig2.shopId)
        val shown = runCatching { LoginButtonVisibilityFlow(GraphqlFlowHelper.query(query).map { it.data }).first() }
        view.setFacebookLoginVisible(shown.getOrNull()?.isFacebookVisible == true)
    }
    val channelId = runCatching { presenter.repo.getLineOAChannelInfo().data?.loginChannelId }.getOrNull()
    view.setupLineLogin(channelId.orEmpty())
}
