/*
 * Handles a login screen's phone-number submission and third-party-token login, and loads the data
 * the registration screen needs, sending every result to LoginView. Rx requests are registered
 * with disposableHelper. Coroutine work runs on a main-dispatcher scope whose parent is job, so
 * cancelJob stops all of it at once. Each coroutine helper gets this presenter, its scope and the
 * traceId fixed at construction, so calls from one instance share one traceId.
 */
package app.login2

import androidx.compose.ui.graphics.vector.a_2
import com.google.android.exoplayer2.source.w_2
import com.torlanix.base.config.AppConfig2
import com.torlanix.base.config.LoginMethod
import com.torlanix.data.model.login.CountryProfile
import com.torlanix.data.model.login.LoginThirdPartyReturnCode
import com.torlanix.retrofit.TorlaNixApiClient
import ae.LoginFormHolder
import account.AccountSession
import feature.MemberLocationType
import app.phoneinput.PhoneNumberInputPresenter
import app.phoneinput.PhoneNumberInputPresenterContract
import io.reactivex.disposables.Disposable
import m4.CompositeDisposableHelper
import rxhelper.ObserverFactory
import analytics.AnalyticsTracker
import app.member.AfterLoginHelper
import util.StringUtils
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class PhoneRegisterPresenter(
    private val disposableHelper: CompositeDisposableHelper,
    val repo: LoginMainRepository,
    phoneNumberInputPresenter: PhoneNumberInputPresenter,
    val view: LoginView,
    val afterLoginHelper: AfterLoginHelper,
    private val deepLinkScheme: String
) {

    /**
     * Read only by thirdPartyLogin; submitCellPhone's parameter of the same name shadows it and
     * leaves it unchanged.
     */
    var redirectUrl: String? = null

    private val phoneNumberInputPresenter: PhoneNumberInputPresenterContract = phoneNumberInputPresenter

    /**
     * Parent of every coroutine launched through scope; once cancelled, later launches on scope do
     * not run.
     */
    private val job: CompletableJob = Job()

    /**
     * Main dispatcher, so helpers launched here run on the main thread and can update the view
     * directly.
     */
    private val scope = CoroutineScope(Dispatchers.Main + job)

    /**
     * Assigned once in init and then passed unchanged to every coroutine helper.
     */
    private val traceId: String

    init {
        AnalyticsTracker.analyticsErrorHandler
        traceId = a_2.b()
    }

    fun addDisposable(disposable: Disposable) {
        this.disposableHelper.add(disposable)
    }

    fun submitCellPhone(selectedCountry: CountryProfile, cellPhone: String, redirectUrl: String?) {
        // A blank number shows an empty hint and returns before any loading indicator or request.
        if (StringUtils.isBlank(cellPhone)) {
            view.showLoginHint("")
            return
        }

        // The loading state is shown before launching; phone verification gets a null trackInfo,
        // while the third-party path passes its AccountSession.
        this.view.showLoading()
        this.scope.launch {
            phoneVerificationCoroutine(
                coroutineScope = this@PhoneRegisterPresenter.scope,
                traceId = this@PhoneRegisterPresenter.traceId,
                presenter = this@PhoneRegisterPresenter,
                selectedCountry = selectedCountry,
                cellPhone = cellPhone,
                trackInfo = null,
                redirectUrl = redirectUrl
            )
        }
    }

    fun thirdPartyLogin(accountSession: AccountSession) {
        view.hideKeyboard()
        view.applyConfig(LoginMethod.ThirdParty)

        // The !! requires the holder's accessToken to be non-null; a null value throws here before
        // any request.
        val thirdPartyToken = LoginFormHolder.getInstance().accessToken!!
        if (thirdPartyToken.isEmpty()) {
            LoginFormHolder.getInstance().isThirdPartyTokenEmpty = true
            // An empty token sends no request; the snackbar appears only when redirectUrl is
            // non-null.
            this.redirectUrl?.run(view::showSnackbar)
        } else {
            view.showLoading()

            val loginRegisterStatusApi = TorlaNixApiClient.loginRegisterStatusApi
            // The status request sends the version code, the token and two fixed client strings;
            // doOnNext refreshes the view for each emission before the observer handles it.
            addDisposable(w_2.a(
                loginRegisterStatusApi.getThirdpartyMemberRegisterStatusWithToken(
                    repo.versionCode,
                    thirdPartyToken,
                    "AndroidApp",
                    "Mobile",
                    repo.versionName
                ),
                "getThirdpartyMemberRegisterStatusWithToken(...)"
            )
                .doOnNext(ObservableValueConsumer {
                    view.refreshView()
                })
                .subscribeWith(ObserverFactory.create<LoginThirdPartyReturnCode> {
                    // Any return code not listed below is ignored.
                    when (it.returnCode) {
                        "API3241" -> {
                            // Missing data counts as not newly registered, so progress is hidden
                            // and the dialog stays open.
                            val isThirdPartyNewRegistered = it.data?.isThirdPartyNewRegistered ?: false
                            view.setProgressVisible(isThirdPartyNewRegistered)

                            if (isThirdPartyNewRegistered) {
                                view.dismissDialog()
                            }
                            it.data?.let { returnData ->
                                val authSessionToken = returnData.token ?: ""
                                view.showLoading()
                                scope.launch {
                                    thirdPartyLoginCoroutine(
                                        coroutineScope = this@PhoneRegisterPresenter.scope,
                                        traceId = this@PhoneRegisterPresenter.traceId,
                                        presenter = this@PhoneRegisterPresenter,
                                        token = authSessionToken,
                                        trackInfo = accountSession
                                    )
                                }
                            }
                        }
                        "API3242" -> {
                            // The message shown is the token field of the returned data, or ""
                            // when it is null.
                            it.data?.let { result ->
                                view.showMessage(result.token ?: "")
                            }
                        }
                        "API3243" -> {
                            view.showAccountConflict(it.message, redirectUrl.orEmpty())
                            // Clearing the token means the next thirdPartyLogin call takes the
                            // empty-token branch, for example "abc" becomes "", which sets
                            // isThirdPartyTokenEmpty and sends no request.
                            LoginFormHolder.getInstance().accessToken = ""
                        }
                        "API3249" -> {
                            view.showCountryCode(it.message)
                        }
                    }
                }))
        }
    }

    fun loadRegistrationSettings() {

        // Read once, so every request below uses the same version code.
        val versionCode = repo.versionCode

        w_2.a(
            TorlaNixApiClient.registrationSettingsApi.getRegistrationSettingToggle(versionCode),
            "getRegistrationSettingToggle(...)"
        )
            .subscribeWith(ObserverFactory.create(RegistrationVipFetcher(this)))
            .run(::addDisposable)


        // Starts alongside the Rx requests, so the order in which their results arrive is not
        // fixed.
        this.scope.launch {
            registrationSettingsLoader(
                coroutineScope = this@PhoneRegisterPresenter.scope,
                traceId = this@PhoneRegisterPresenter.traceId,
                presenter = this@PhoneRegisterPresenter
            )
        }

        // The shop auth request is sent only when this feature is enabled; the scheme is sent even
        // when blank, and hasDeepLinkScheme records whether it was.
        if (AppConfig2.isEnabled(MemberLocationType.LocationMember)) {
            val loginFormManager = LoginFormHolder.getInstance()
            val hasScheme = !StringUtils.isBlank(deepLinkScheme)
            loginFormManager.hasDeepLinkScheme = hasScheme

            val registrationApiService = TorlaNixApiClient.loginRegisterStatusApi
            w_2.a(
                registrationApiService.getShopThirdpartyAuthInfo(
                    versionCode,
                    "Mobile",
                    deepLinkScheme
                ),
                "getShopThirdpartyAuthInfo(...)"
            )
                .subscribeWith(ObserverFactory.create(ShopThirdpartyAuthHandler(this)))
                .run(::addDisposable)
        }

        // Requests layout data for one fixed template key; LayoutTemplateCallback handles the
        // result.
        w_2.a(
            TorlaNixApiClient.layoutTemplateApi.getLayoutTemplateData(
                versionCode,
                "MobileHome_SpLoginAdMobile__"
            ),
            "getLayoutTemplateData(...)"
        )
            .subscribeWith(ObserverFactory.create(LayoutTemplateCallback(this)))
            .run(::addDisposable)
    }

    /** Cancels every coroutine this presenter launched; for its screen to call when destroyed, as LoginPresenter's is. */
    fun cancelJob() = job.cancel()
}
