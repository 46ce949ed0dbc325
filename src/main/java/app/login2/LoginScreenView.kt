/*
 * Builds the main login screen and serves as its LoginView. The constructor wires the phone-input
 * presenter, repositories, after-login helper and login presenter around one disposable holder,
 * then binds the layout views and starts the presenter last. The presenter calls back through the
 * overrides here to toggle buttons, hints, dialogs and loading, to log analytics and to route to
 * password, checksum, third-party and social sign-in screens. Tokens from the LINE listener and
 * the stored third-party token both go to the presenter's thirdPartyLogin together with the loaded
 * account session.
 */
package app.login2

import android.content.Context
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.analytics.AnalyticsHelper
import app.basemodule.R as BaseR
import app.cmsmodule.R as CmsR
import app.dialogactions.CancelHandler
import app.dialogactions.ConfirmHandler
import app.dialogactions.OkHandler
import alert.AlertDialogHelper
import app.fblogin.FbComponent
import app.ids.IdManager
import app.lineapi.LineResponseCode
import app.lineapi.LineScope
import app.loginclicks.FbLoginClickHandler
import app.loginclicks.LoginClickHandler
import app.loginclicks.PrivacyClickHandler
import app.loginclicks.ThirdPartyClickHandler
import app.loginmanagers.FaManager
import app.loginmanagers.ImageLoaderManager
import common.ProgressBarManager
import app.loginmode.FacebookLoginAppMode
import app.loginmode.ShopLoginAppMode
import app.loginmode.ThirdPartyLoginAppMode
import app.loginmodule.LoginViewModel
import app.loginmodule.R
import app.loginutil.AlertHelper
import app.loginutil.ConnectionChecker
import app.member.AfterLoginHelper
import app.memberlinks.MemberRightHandler
import app.navigation2.LoginRouteFactory
import app.navigation2.PasswordLoginRouteData
import app.navigation2.SocialSignInRouteData
import app.navigation2.ThirdPartyPhoneRouteData
import app.navigation2.ThirdPartyWebRouteData
import app.phoneinput.PhoneInputController
import app.phoneinput.PhoneNumberFormatter
import app.phoneinput.PhoneNumberInputPresenter
import app.recaptcha.RecaptchaRepository
import router.LoginRoutes
import m4.CompositeDisposableHelper
import account.AccountSession
import app.util.ImageLoader
import app.verify.VerifyType
import app.view.helper.AccessibilityConfig
import com.google.android.exoplayer2.d1_2
import com.linecorp.linesdk.LoginDelegate
import com.linecorp.linesdk.LoginListener
import com.linecorp.linesdk.auth.LineAuthenticationParams
import com.linecorp.linesdk.auth.LineLoginResult
import com.torlanix.base.config.AppConfig2
import com.torlanix.base.config.LoginMethod
import com.torlanix.base.ui.component.LineLoginButton
import com.torlanix.base.views.custom.CustomInputTextLayout
import com.torlanix.base.views.dialog.QuestionDialogFragment
import com.torlanix.data.model.layout.LayoutTemplateData
import com.torlanix.data.model.login.ThirdPartyAuthInfoRoot
import com.torlanix.module.login.LoginMainActivity
import com.torlanix.module.login.checksum.ChecksumRouteData
import app.login.LoginFlowType
import com.torlanix.module.login.ui.LinkTextView
import com.torlanix.module.login.ui.LoginAppButton
import com.torlanix.module.login.ui.LoginFBBtn
import com.torlanix.module.login.ui.LoginScrollView
import com.torlanix.module.login.ui.SeparatorLine
import com.torlanix.nineyirouter.Router as TorlaNixRouter

/**
 * The constructor parameters versionCode, versionName and view are used only during init. Every
 * other parameter is kept as a property that later methods read.
 */
class LoginScreenView(
    versionCode: Int,
    versionName: String,
    view: View,
    val mHostFragment: Fragment,
    val mHostActivity: FragmentActivity,
    val mFAManager: FaManager,
    val mImageLoaderManager: ImageLoaderManager,
    val progressBarManager: ProgressBarManager,
    val mIdManager: IdManager,
    val mFbComponent: FbComponent,
    val loginDelegate: LoginDelegate,
    val mainViewModel: LoginViewModel,
) : LoginView {
    /**
     * Its initializer runs before the init block, which passes this one instance to the
     * phone-input presenter, the after-login helper and the login presenter.
     */
    val sessionStore: CompositeDisposableHelper = CompositeDisposableHelper()
    val recaptchaRepository: RecaptchaRepository
    val loginPresenter: LoginPresenter
    val mContext: Context
    /**
     * Loaded once in init, this same session is passed to both thirdPartyLogin calls here and to
     * the Facebook register-status callback.
     */
    val sessionManager: AccountSession
    val thirdPartyLoginButton: LoginAppButton
    val loginImage: ImageView
    val facebookLoginButton: LoginFBBtn
    val hiddenLoginHint: TextView
    val separator: SeparatorLine
    val phoneInputController: PhoneInputController
    val phoneErrorText: TextView
    val lineLoginButton: LineLoginButton

    init {
        val context = view.context

        val phoneNumberFormatter = PhoneNumberFormatter(versionCode, context)
        val phoneNumberInputPresenter = PhoneNumberInputPresenter(sessionStore, phoneNumberFormatter)
        // It must exist before LoginMainRepository is built, because the repository takes it as an
        // argument.
        recaptchaRepository = RecaptchaRepository()

        val mainRepository = LoginMainRepository(versionCode, versionName, recaptchaRepository)
        val afterLoginHelper = AfterLoginHelper(mHostActivity, versionCode, sessionStore)

        // When ConnectionChecker reports no available connection, the presenter receives an empty
        // string instead of the computed value.
        val thirdPartyAuthStart =
            if (ConnectionChecker.isAvailable(view.context)) {
                androidx.camera.core.impl.b_2.a(AppConfig2.applicationId(), ".thridpartyauth:")
            } else {
                ""
            }

        // The presenter is built before mContext and the view references are assigned. It is only
        // started at the end of init, once they all exist.
        loginPresenter = LoginPresenter(sessionStore, mainRepository, phoneNumberInputPresenter, this, afterLoginHelper, thirdPartyAuthStart)

        mContext = view.context

        // The AccountSession built here only serves to call load(), and the session that call
        // returns is the one kept.
        val loginAccountSessionManager = AccountSession(mContext)
        sessionManager = loginAccountSessionManager.load()

        // Every lookup here uses !!, so a layout lacking any of these ids makes construction
        // throw.
        thirdPartyLoginButton = view.findViewById(R.id.id_btn_thirdparty_login)!!
        loginImage = view.findViewById(R.id.id_login_img)!!
        val localLoginButton = view.findViewById<LoginAppButton>(R.id.id_btn_login)!!
        facebookLoginButton = view.findViewById(R.id.id_btn_fb_login)!!
        hiddenLoginHint = view.findViewById(R.id.txt_hidden_login_hint)!!
        separator = view.findViewById(R.id.id_separator)!!
        val antiFraudView = view.findViewById<TextView>(R.id.login_anti_fraud)!!

        phoneInputController =
            PhoneInputController(phoneNumberInputPresenter, view.findViewById(R.id.id_phone_number_input)!!)
        phoneErrorText = view.findViewById(R.id.text_phone_num_error)!!

        lineLoginButton = view.findViewById(R.id.id_btn_line_login)!!

        val linkLoginTip = view.findViewById<LinkTextView>(R.id.id_login_main_link_tip)!!

        linkLoginTip.setMemberRightListener(MemberRightHandler(this, 1))
        linkLoginTip.setPrivacyListener(PrivacyClickHandler(this, 2))

        localLoginButton.setLoginAppMode(ShopLoginAppMode(mContext))
        localLoginButton.setOnClickListener(LoginClickHandler(this, 1))

        val loginScrollView = view.findViewById<LoginScrollView>(R.id.login_scrollview)!!
        loginScrollView.setOnScrollListener(d1_2(this))

        // With the flag off, the anti-fraud view keeps whatever text the layout gives it.
        if (AppConfig2.isAntiFraudEnabled) {
            val antiFraud = mContext.getString(BaseR.string.anti_fraud_head)
            val antiFraudSpannable = SpannableString(antiFraud)
            val antiFraudHighlight = mContext.resources.getColor(CmsR.color.cms_color_regularRed, null)
            // The highlight spans from 0 to the heading's length and is exclusive at both ends, so
            // the body text appended next keeps the default color.
            antiFraudSpannable.setSpan(
                ForegroundColorSpan(antiFraudHighlight),
                0,
                antiFraudSpannable.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            antiFraudView.text = antiFraudSpannable
            antiFraudView.append(mContext.getString(BaseR.string.anti_fraud_content))
        }

        // The controller is bound to its input presenter before the text watcher is installed and
        // before the login presenter starts.
        phoneNumberInputPresenter.attach(phoneInputController)
        val phoneInput = view.findViewById<CustomInputTextLayout>(R.id.id_et_phone)!!
        phoneInput.setTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
            }

            // For example, typing one digit arrives with i1 = 0 and i2 = 1, which hides the error.
            // Replacing one character with one (1 and 1) leaves it shown.
            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                // Hides the phone error once the user edits, for any change where the replaced
                // count differs from the new count.
                if (i1 != i2) {
                    if (phoneErrorText.visibility == View.VISIBLE) {
                        phoneErrorText.visibility = View.GONE
                    }
                }
            }

            override fun afterTextChanged(editable: Editable) {
            }
        })

        // It runs last, so any callback the presenter makes on start finds every view and listener
        // in place.
        loginPresenter.start()
    }


    /**
     * This only sets the view model flag. The progress bar itself is driven by showLoading and
     * hideLoading through progressBarManager.
     */
    override fun setProgressVisible(f: Boolean) {
        mainViewModel.progressVisible = f
    }

    override fun showLoginHint(msg: String) {
        phoneErrorText.visibility = View.VISIBLE
        // An empty message falls back to the cellphone format error text. The error view is made
        // visible in both cases.
        phoneErrorText.text = msg.ifEmpty { mContext.getString(R.string.login_main_cellphone_format_error_tip) }
    }

    override fun showLoading() {
        progressBarManager.show()
    }

    /**
     * Unlike the other routes in this class, this one adds no AlertOkAction extra.
     */
    override fun navigateToThirdPartyReadyWeb(url: String) {
        TorlaNixRouter.instance.build(LoginRoutes.routingLoginThirdPartyReadyWebFragment)
            .addExtra(ThirdPartyWebRouteData(url))
            .navigate(mHostActivity, null)
    }

    override fun showConfirmDialog(message: String) {
        AlertHelper.showConfirm(mContext, message, ConfirmHandler(this, 1), CancelHandler(this, 1))
    }

    override fun hideLoading() {
        progressBarManager.hide()
    }

    override fun trackLogin() {
        mFAManager.logScreen()
        mFAManager.logEvent()
    }

    /**
     * A single event id is generated and sent with both the status event (shop-account method,
     * finish status, null third argument) and the completed event.
     */
    override fun trackShopAccountLogin() {
        val eventId = androidx.compose.ui.graphics.vector.a_2.b()
        AnalyticsHelper.getInstance()
            .sendLoginStatus(
                mContext.getString(CmsR.string.fa_login_method_shop_account),
                mContext.getString(CmsR.string.fa_login_status_finish),
                null,
                eventId
            )
        AnalyticsHelper.getInstance().sendLoginCompleted(mContext, eventId)
    }

    /**
     * It makes the same two FaManager calls as trackLogin.
     */
    override fun trackThirdPartyLogin() {
        mFAManager.logScreen()
        mFAManager.logEvent()
    }

    /**
     * The route data takes the country code before the area code, which is the reverse of this
     * method's parameter order.
     */
    override fun navigateToPasswordLogin(areaCode: Int, countryCode: String, phoneNumber: String) {
        val pwLoginRoute = TorlaNixRouter.instance.build(LoginRoutes.routingLoginPasswordFragment)
        pwLoginRoute.addExtra(PasswordLoginRouteData(countryCode, areaCode, phoneNumber))
        pwLoginRoute.addExtra(AlertOkAction)
        pwLoginRoute.navigate(mHostActivity, null)
    }

    override fun applyConfig(type: LoginMethod) {
        mainViewModel.updateLoginType(type)
    }

    /**
     * Showing the hint hides the separator only if the third-party button is not visible. Hiding
     * the hint always shows the separator.
     */
    override fun setHiddenLoginHintVisible(visible: Boolean) {
        if (visible) {
            hiddenLoginHint.visibility = View.VISIBLE

            if (thirdPartyLoginButton.visibility != View.VISIBLE) {
                separator.visibility = View.GONE
            }
        } else {
            hiddenLoginHint.visibility = View.GONE
            separator.visibility = View.VISIBLE
        }
    }

    override fun navigateToThirdPartyPhoneVerify(token: String) {
        TorlaNixRouter.instance.build(LoginRoutes.routingLoginThirdPartyPhoneVerifyFragment)
            .addExtra(ThirdPartyPhoneRouteData(token))
            .addExtra(AlertOkAction)
            .navigate(mHostActivity, null)
    }

    /**
     * This is the only place that sets the third-party button's visibility, and it always sets it
     * to visible. setHiddenLoginHintVisible reads that state to decide the separator.
     */
    override fun showThirdPartyAuth(
        authInfoRoot: ThirdPartyAuthInfoRoot,
    ) {
        val thirdPartyBtnContent = authInfoRoot.data.thirdPartyBtnContent
        thirdPartyLoginButton.setLoginAppMode(ThirdPartyLoginAppMode(mContext, thirdPartyBtnContent))
        thirdPartyLoginButton.visibility = View.VISIBLE
        thirdPartyLoginButton.setOnClickListener(ThirdPartyClickHandler(this, 1))
        separator.visibility = View.VISIBLE
    }

    /**
     * The mode and click handler are set again on each show. Hiding only changes visibility and
     * leaves them in place.
     */
    override fun setFacebookLoginVisible(visible: Boolean) {
        if (visible) {
            facebookLoginButton.visibility = View.VISIBLE
            facebookLoginButton.setLoginAppMode(FacebookLoginAppMode(mContext))
            facebookLoginButton.setOnClickListener(FbLoginClickHandler(this, 1))
        } else {
            facebookLoginButton.visibility = View.GONE
        }
    }

    /**
     * The title is empty and dismissal goes to NoticeDismissAction(0), whereas showLoginMessage
     * uses OkHandler for the same kind of alert.
     */
    override fun showErrorMessage(message: String) {
        AlertHelper.showAlert(mContext, "", message, NoticeDismissAction(0), null)
    }

    override fun showLoginMessage(message: String) {
        AlertHelper.showAlert(mContext, "", message, OkHandler(this, 1), null)
    }

    /**
     * It builds the third-party register route from the verify type's value, with an empty string
     * between isMember and hasPwd. It then adds AlertOkAction and navigates from the host
     * activity.
     */
    override fun startThirdPartyLogin(
        countryCode: String,
        areaCode: Int,
        phoneNumber: String,
        verifyType: VerifyType,
        confirmCode: Boolean,
        isMember: Boolean,
        hasPwd: Boolean,
    ) {
        val pwLoginRoute =
            LoginRouteFactory.thirdPartyRegisterRoute(
                countryCode,
                areaCode,
                phoneNumber,
                verifyType.value,
                confirmCode,
                isMember,
                "",
                hasPwd
            )

        pwLoginRoute.addExtra(AlertOkAction)
        pwLoginRoute.navigate(mHostActivity, null)
    }


    /**
     * The detail text does not appear in the message; it goes to AccountConflictListener, which
     * receives it together with this screen.
     */
    override fun showAccountConflict(message: String, detail: String) {
        AlertHelper.showMessage(mContext, message, AccountConflictListener(this, detail))
    }

    override fun renderLayout(data: LayoutTemplateData) {
        if (!AccessibilityConfig.instance.isEnabled()) {
            val imageUrl = "https:" + (data.picturePath?.fullUrl ?: "").replace("/t/", "/o/")
            val loaderHolder = mImageLoaderManager.loaderHolder
            if (loaderHolder != null) {
                val hostActivity = loaderHolder.a as LoginMainActivity
                ImageLoader.from(hostActivity).load(loginImage, imageUrl)
            }
            loginImage.visibility = View.VISIBLE
            loginImage.setOnClickListener(LayoutImageClickListener(data, this))
        } else {
            loginImage.visibility = View.GONE
        }
        phoneInputController.refresh()
    }

    /**
     * An empty channel id hides the LINE button and skips all setup. Otherwise the button gets the
     * host fragment, the channel, account editing, the login scope with an aggressive bot prompt,
     * a click handler and the shared login delegate.
     */
    override fun setupLineLogin(channelId: String) {
        if (channelId.isEmpty()) {
            lineLoginButton.visibility = View.GONE
            return
        }

        lineLoginButton.visibility = View.VISIBLE
        lineLoginButton.setFragment(mHostFragment)
        lineLoginButton.setChannelId(channelId)
        lineLoginButton.accountEdit = true

        val authParams = LineAuthenticationParams.Builder()
            .scopes(
                listOf(
                    LineScope.loginScope
                )
            )
            .botPrompt(
                LineAuthenticationParams.BotPrompt.aggressive
            ).build()
        lineLoginButton.setAuthenticationParams(authParams)
        lineLoginButton.setOnClickListener(com.google.android.exoplayer2.ui.h(this, 3))
        lineLoginButton.setLoginDelegate(loginDelegate)

        val loginListener = object : LoginListener {
            override fun onLoginSuccess(result: LineLoginResult) {
                // A result without a credential or token string returns silently. Otherwise the
                // token is stored with the current id in the view model before the LINE login goes
                // to the presenter.
                val accessToken = result.lineCredential?.accessToken?.tokenString ?: return
                mainViewModel.tokenInfo =
                    LoginViewModel.LoginTokenInfo(mainViewModel.repository.preferences.currentId(), accessToken)
                loginPresenter.thirdPartyLogin(
                    LoginMethod.Line,
                    accessToken,
                    sessionManager
                )
            }

            override fun onLoginFailure(result: LineLoginResult) {
                // Only server, network and internal error codes show the error dialog. Any other
                // failure code shows nothing.
                if (
                    result.responseCode == LineResponseCode.SERVER_ERROR ||
                    result.responseCode == LineResponseCode.NETWORK_ERROR ||
                    result.responseCode == LineResponseCode.INTERNAL_ERROR
                ) {
                    AlertDialogHelper.showAlert(
                        lineLoginButton.context,
                        mContext.getString(BaseR.string.line_login_error_dialog_title),
                        mContext.getString(BaseR.string.line_login_error_dialog_message),
                        DismissDialogAction()
                    )
                }
            }
        }
        lineLoginButton.addLoginListener(loginListener)
    }

    override fun navigateToSocialSignInRegister(verifyType: VerifyType) {
        TorlaNixRouter.instance.build(LoginRoutes.routingSocialSignInRegisterFragment)
            .addExtra(SocialSignInRouteData(verifyType.value))
            .addExtra(AlertOkAction)
            .navigate(mHostActivity, null)
    }

    val activity: FragmentActivity get() = mHostActivity

    /**
     * isRecaptchaOn changes only through setRecaptchaEnabled.
     */
    val phoneInputState = app.phoneinput.PhoneInputState()
    var isRecaptchaOn = false

    /**
     * Dismissing here only hides the progress bar through hideLoading.
     */
    override fun dismissDialog() = hideLoading()

    /**
     * It clears any visible phone error before refreshing the input controller.
     */
    override fun refreshView() {
        phoneErrorText.visibility = View.GONE
        phoneInputController.refresh()
    }

    override fun showRegistrationNotice(asmSysName: String) = showLoginMessage(asmSysName)

    /**
     * Only the message reaches the failed dialog; errorCode and logMessage are not used here.
     */
    override fun showErrorDialog(errorCode: Int, message: String, logMessage: String) = showLoginFailedDialog(this, message)

    override fun openWebPage(link: String) = com.torlanix.utils.DialogUtils.openUrl(mHostActivity, link, false)

    /**
     * showAccountHint and showCountryCode both reuse showLoginHint, so their text appears in the
     * phone error view.
     */
    override fun showAccountHint(account: String) = showLoginHint(account)

    override fun showMessage(message: String) = showLoginMessage(message)

    /** The typed number registers: its verification code page opens. */
    override fun navigateToRegister() {
        // Country code, country id and cell phone are read from the input presenter when this is
        // called. The flow type is register and the verification type is SMS.
        val phone = phoneInputController.presenter
        TorlaNixRouter.instance.build(LoginRoutes.routingLoginChecksumFragment)
            .addExtra(ChecksumRouteData(LoginFlowType.TorlaNixRegister, phone.getCountryCode(), phone.getCountryId(), phone.getCellPhone(), VerifyType.SMS.value))
            .addExtra(AlertOkAction)
            .navigate(mHostActivity, null)
    }

    /**
     * This shows a short Toast, not a Snackbar.
     */
    override fun showSnackbar(message: String) =
        android.widget.Toast.makeText(mContext, message, android.widget.Toast.LENGTH_SHORT).show()

    override fun showCountryCode(code: String) = showLoginHint(code)

    /**
     * With no focused view in the host activity, nothing is hidden.
     */
    override fun hideKeyboard() {
        val view = mHostActivity.currentFocus ?: return
        mContext.getSystemService(android.view.inputmethod.InputMethodManager::class.java)
            ?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * The local login button is not included, so it stays enabled whatever is passed.
     */
    override fun setLoginButtonsEnabled(enabled: Boolean) {
        thirdPartyLoginButton.isEnabled = enabled
        facebookLoginButton.isEnabled = enabled
        lineLoginButton.isEnabled = enabled
    }

    /**
     * verifyType is ignored, and success only makes the view model navigate up.
     */
    override fun onLoginSuccess(verifyType: VerifyType) = mainViewModel.navigateUp()

    override fun setRecaptchaEnabled(enabled: Boolean) {
        isRecaptchaOn = enabled
    }

    /** Tells the app the login screen is done (a member logged in). */
    fun sendLoginFinishedEvent() {
        // The flag is read from AppConfig2 when the event is posted, so it can be false. The post
        // happens before the host activity finishes.
        de.greenrobot.event.EventBus.getDefault().post(LoginFinishedEvent(AppConfig2.isLoggedIn()))
        mHostActivity.finish()
    }

    /** The third-party page gave a token: its sticky event is consumed here. */
    fun onEventMainThread(event: com.torlanix.module.login.models.ThirdPartyLoginEvent) {
        // Removing the sticky copy stops EventBus from delivering this event again to a later
        // registration.
        de.greenrobot.event.EventBus.getDefault().removeStickyEvent(event)
    }

    /** Logs in with the third-party token the sign-in page left, if any. */
    fun tryLogin() {
        // A null token returns with nothing changed. Otherwise the holder is cleared before the
        // login call, so each stored token is used for at most one attempt.
        val token = ae.LoginFormHolder.getInstance().accessToken ?: return
        ae.LoginFormHolder.getInstance().accessToken = null
        loginPresenter.thirdPartyLogin(LoginMethod.ThirdParty, token, sessionManager)
    }

    /** Posted when the login screen finishes; [loggedIn] says whether a member is now logged in. */
    class LoginFinishedEvent(val loggedIn: Boolean)

    companion object {
        /**
         * This is a static helper that FacebookLoginCallback and showErrorDialog share. The title
         * is fixed, "learn more" is the negative button with LearnMoreListener, and OK gets a null
         * listener.
         */
        fun showLoginFailedDialog(screen: LoginScreenView, message: String) {
            val hostActivity = screen.mHostActivity
            val dialogBuilder = QuestionDialogFragment.Builder(hostActivity)
            dialogBuilder.title = hostActivity.getString(R.string.user_login_failed)
            dialogBuilder.message = message
            val learnMoreListener = LearnMoreListener()
            dialogBuilder.negativeText = dialogBuilder.activity.getString(R.string.learn_more)
            dialogBuilder.negativeListener = learnMoreListener
            dialogBuilder.positiveText = dialogBuilder.activity.getString(BaseR.string.ok)
            dialogBuilder.positiveListener = null
            dialogBuilder.show()
        }
    }
}
