package app.login2

import account.AccountSession
import app.api.WebUrlBuilder
import app.member.AfterLoginHelper
import app.api2.GraphqlFlowHelper
import app.phoneinput.PhoneNumberInputPresenter
import com.torlanix.base.config.AppConfig2
import com.torlanix.graphql.api.remoteConfig.Android_remoteConfig_loginButtonVisibilityQuery
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import com.torlanix.base.config.LoginMethod
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import m4.CompositeDisposableHelper

/**
 * The login screen's logic: sets up the LINE button from the shop's channel, checks a typed phone
 * number and sends the member on to the password login, and logs a third-party token in (or sends
 * a Facebook or LINE account that is no member yet to its registration page).
 */
class LoginPresenter(
    private val disposables: CompositeDisposableHelper,
    private val repo: LoginMainRepository,
    phoneNumberInputPresenter: PhoneNumberInputPresenter,
    val view: LoginView,
    private val afterLoginHelper: AfterLoginHelper,
    private val thirdPartyAuthStart: String,
) {
    val repository get() = repo
    private val job = Job()
    private val scope = CoroutineScope(Dispatchers.Main + job)

    init {
        phoneNumberInputPresenter.submitListener = PhoneNumberInputPresenter.SubmitListener(::submitCellPhone)
    }

    /** The number the member submitted last, with its area code (country id) and country code. */
    class SelectedCountry(val countryId: Int, val country: String, val cellPhone: String)

    var selectedCountry = SelectedCountry(0, "", "")

    fun addDisposable(disposable: Disposable) = disposables.add(disposable)

    /** The Facebook button shows as the shop's remote config says; LINE's when the shop has a channel. */
    fun start() {
        view.setFacebookLoginVisible(false)
        view.setHiddenLoginHintVisible(false)
        scope.launch {
            val query = Android_remoteConfig_loginButtonVisibilityQuery(AppConfig2.shopId)
            val shown = runCatching { LoginButtonVisibilityFlow(GraphqlFlowHelper.query(query).map { it.data }).first() }
            view.setFacebookLoginVisible(shown.getOrNull()?.isFacebookVisible == true)
        }
        scope.launch {
            val channelId = runCatching { repo.getLineOAChannelInfo().data?.loginChannelId }.getOrNull()
            view.setupLineLogin(channelId.orEmpty())
        }
    }

    /**
     * Checks the number with the server: a known member goes on to the password login, a number
     * no member has is offered registration, else the server's message shows.
     */
    fun submitCellPhone(countryCode: String, areaCode: Int, cellPhone: String) {
        selectedCountry = SelectedCountry(areaCode, countryCode, cellPhone)
        view.applyConfig(LoginMethod.Shop)
        view.showLoading()
        scope.launch {
            val result = runCatching { repo.checkPhoneNumber(countryCode, cellPhone) }
            ensureActive()
            view.hideLoading()
            result.onSuccess {
                if (it.returnCode == SUCCESS) {
                    view.trackShopAccountLogin()
                    view.navigateToPasswordLogin(areaCode, countryCode, cellPhone)
                } else if (it.returnCode == NOT_REGISTERED) {
                    view.showConfirmDialog(it.message.orEmpty())
                } else {
                    view.showLoginHint(it.message.orEmpty())
                }
            }.onFailure { view.showErrorMessage(it.message.orEmpty()) }
        }
    }

    /** Opens the shop's third-party sign-in page; it returns to [thirdPartyAuthStart]. */
    fun startThirdPartyAuth() {
        view.applyConfig(LoginMethod.ThirdParty)
        view.navigateToThirdPartyReadyWeb(WebUrlBuilder.getBaseUrl() + "v2/Login/ThirdpartyOAuth?redirectUri=" + thirdPartyAuthStart)
    }

    /** Logs the member in with a LINE, Facebook or third-party access token. */
    fun thirdPartyLogin(method: LoginMethod, accessToken: String, session: AccountSession?) {
        view.applyConfig(method)
        view.showLoading()
        scope.launch {
            val result = runCatching {
                if (method == LoginMethod.Line) {
                    repo.doLineLogin(accessToken, session).let { it.returnCode to it.message }
                } else if (method == LoginMethod.Facebook) {
                    repo.doFacebookLogin(accessToken, session).let { it?.ReturnCode to (it?.Data ?: it?.Message) }
                } else {
                    repo.doThirdPartyLogin(accessToken, session).let { it?.ReturnCode to (it?.Data ?: it?.Message) }
                }
            }
            ensureActive()
            view.hideLoading()
            result.onSuccess { (code, detail) ->
                if (code == SUCCESS) {
                    view.trackThirdPartyLogin()
                    afterLoginHelper.onLoggedIn(detail.orEmpty())
                    view.onLoginSuccess(app.verify.VerifyType.SMS)
                } else if (code == NOT_MEMBER && method != LoginMethod.ThirdParty) {
                    view.navigateToSocialSignInRegister(app.verify.VerifyType.SMS)
                } else {
                    view.showLoginMessage(detail.orEmpty())
                }
            }.onFailure { view.showErrorMessage(it.message.orEmpty()) }
        }
    }

    fun cancelJob() = job.cancel()

    companion object {
        const val SUCCESS = "API0001"

        /** A cell phone number that no member has: the member is asked to register with it. */
        const val NOT_REGISTERED = "API3701"

        /** A Facebook or LINE account that no member has: it is registered on its own page. */
        const val NOT_MEMBER = "API3002"
    }
}
