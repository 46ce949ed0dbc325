/*
 * Drives the phone step of registering a Facebook or LINE account that is not yet a member.
 * onCreate picks the verify type from the route data, builds SocialSignInRegisterViewModel with
 * the token from the activity's shared LoginViewModel, and wires the phone presenter's submit to
 * the number check. onViewCreated observes the view model: a passed check asks the member to
 * confirm the number, and each registration status either logs in with the same token, reports
 * that the number is registered, or opens the code verification page. While resumed, the fragment
 * is the login listener, so a cancelled sign-in clears the token and closes the activity.
 */
package com.torlanix.module.login.socialsignin

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.login.LoginFlowType
import app.login2.AlertOkAction
import app.login2.LoginMainRepository
import app.loginmodule.LoginViewModel
import app.loginutil.AlertHelper
import app.member.AfterLoginHelper
import app.navigation2.SocialSignInRouteData
import app.phoneinput.PhoneInputController
import app.phoneinput.PhoneNumberFormatter
import app.phoneinput.PhoneNumberInputPresenter
import app.recaptcha.RecaptchaRepository
import app.verify.VerifyType
import com.torlanix.R
import com.torlanix.base.config.LoginMethod
import com.torlanix.base.views.appcompat.RetrofitActionBarFragment
import com.torlanix.base.views.custom.CustomInputTextLayout
import com.torlanix.data.model.login.CountryProfile
import com.torlanix.module.login.checksum.ChecksumRouteData
import com.torlanix.module.login.fragments.AbstractLoginFragment
import com.torlanix.nineyirouter.Router
import je.LoginApi
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import login.social.ClickDispatcher
import login.social.DialogClickDispatcher
import login.social.SignInDialogClickListener
import login.social.SocialSignInRegisterRepository
import login.social.SocialSignInRegisterViewModelFactory
import m4.CompositeDisposableHelper
import md.LoginProvider
import me.LoginViewModelFactory
import p9.LoginRepository
import rd.LoginComponent
import rd.LoginComponentHolder
import router.LoginRoutes

/**
 * Registration page of a Facebook or LINE sign-in whose account is no member yet: the member gives
 * a cell phone number, confirms it, and the account is registered with it ([SocialSignInRouteData]
 * in the arguments carries the verify type).
 */
class SocialSignInRegisterFragment : RetrofitActionBarFragment(), AbstractLoginFragment.LoginListener {
    /**
     * Both are set before the view is used: the presenter in onCreate and the controller in
     * onCreateView.
     */
    lateinit var mPhoneNumberInputPresenter: PhoneNumberInputPresenter
    lateinit var mPhoneNumberInputMvpView: PhoneInputController
    lateinit var registerViewModel: SocialSignInRegisterViewModel
    private lateinit var phoneError: TextView
    private lateinit var progress: ProgressBar
    private lateinit var verifyType: VerifyType

    /** The sign-in in progress: its method and access token. */
    val loginViewModel: LoginViewModel by activityViewModels {
        LoginViewModelFactory(LoginProvider(LoginApi(requireContext().applicationContext)), LoginRepository())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("DEPRECATION")
        val route = arguments?.getSerializable(SocialSignInRouteData::class.java.name) as? SocialSignInRouteData
        // A missing route, or a verifyType that matches no entry's value, falls back to SMS.
        verifyType = VerifyType.entries.firstOrNull { it.value == route?.verifyType } ?: VerifyType.SMS
        // With no token on the shared view model, the repository gets an empty token.
        val repository = SocialSignInRegisterRepository(loginViewModel.tokenInfo?.token.orEmpty(), verifyType.value, verifyType)
        // The provider keeps one view model per fragment. After a recreation the existing one,
        // with its first repository, is returned and the new repository is not used.
        registerViewModel = ViewModelProvider(this, SocialSignInRegisterViewModelFactory(repository))[SocialSignInRegisterViewModel::class.java]
        val component = LoginComponentHolder.getComponent() as LoginComponent
        mPhoneNumberInputPresenter = PhoneNumberInputPresenter(CompositeDisposableHelper(), PhoneNumberFormatter(component.versionCode, requireContext()))
        // areaCode must be digits, because toLong throws on any other text.
        mPhoneNumberInputPresenter.submitListener = PhoneNumberInputPresenter.SubmitListener { countryCode, areaCode, cellPhone ->
            registerViewModel.checkPhoneNumber(CountryProfile(aliasCode = countryCode, countryId = areaCode.toLong()), cellPhone)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val ctx = inflater.context
        val title = TextView(ctx).apply { setText(R.string.social_sign_in_register_title) }
        val phoneInput = CustomInputTextLayout(ctx).apply {
            id = R.id.id_et_phone
            editText.hint = getString(R.string.login_main_phone_hint)
            editText.inputType = InputType.TYPE_CLASS_PHONE
        }
        phoneError = TextView(ctx).apply { id = R.id.text_phone_num_error; visibility = View.GONE }
        val input = LinearLayout(ctx).apply {
            id = R.id.id_phone_number_input
            orientation = LinearLayout.VERTICAL
            addView(phoneInput)
            addView(phoneError)
        }
        val next = Button(ctx).apply {
            setText(R.string.social_sign_in_register_next)
            setOnClickListener(ClickDispatcher(this@SocialSignInRegisterFragment, 0))
        }
        progress = ProgressBar(ctx).apply { visibility = View.GONE }
        mPhoneNumberInputMvpView = PhoneInputController(mPhoneNumberInputPresenter, input)
        // The presenter is created once in onCreate, so it is attached again to the controller of
        // each new view.
        mPhoneNumberInputPresenter.attach(mPhoneNumberInputMvpView)
        return LinearLayout(ctx).apply {
            orientation = LinearLayout.VERTICAL
            listOf(title, input, next, progress).forEach { addView(it) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setActionBarTitle(R.string.social_sign_in_register_title)
        val owner = viewLifecycleOwner
        // A null loading value counts as not loading.
        registerViewModel.isLoading.observe(owner) { progress.visibility = if (it == true) View.VISIBLE else View.GONE }
        registerViewModel.registerResult.observe(owner) { result ->
            when (result) {
                // Success only asks for confirmation. The positive button goes through
                // DialogClickDispatcher, and cancel only dismisses the dialog.
                SocialSignInRegisterViewModel.RegisterResult.Success -> AlertDialog.Builder(requireContext())
                    .setMessage(getString(R.string.social_sign_in_register_confirm, mPhoneNumberInputPresenter.getCellPhone()))
                    .setPositiveButton(R.string.social_sign_in_register_next, DialogClickDispatcher(this, 0))
                    .setNegativeButton(android.R.string.cancel, null)
                    .show()
                is SocialSignInRegisterViewModel.RegisterResult.Failure -> {
                    // An empty message falls back to the cell phone format tip.
                    phoneError.text = result.message.ifEmpty { getString(R.string.login_main_cellphone_format_error_tip) }
                    phoneError.visibility = View.VISIBLE
                }
            }
        }
        // Both kinds of message are shown in an alert with an empty title.
        registerViewModel.errorMessage.observe(owner) { AlertHelper.showAlert(requireContext(), "", it, null, null) }
        registerViewModel.registerMessage.observe(owner) { AlertHelper.showAlert(requireContext(), "", it, null, null) }
        registerViewModel.showDialog.observe(owner) {
            // Only true shows the dialog, and it cannot be cancelled by back or an outside touch,
            // so the member must press OK.
            if (it == true) AlertDialog.Builder(requireContext())
                .setMessage(R.string.social_sign_in_register_unavailable)
                .setPositiveButton(android.R.string.ok, SignInDialogClickListener(this))
                .setCancelable(false)
                .show()
        }
        // isSuccess is checked first, so a status with both flags set logs in, and a status with
        // neither flag opens the checksum page.
        registerViewModel.registerStatus.observe(owner) { status ->
            when {
                status.isSuccess -> logIn()
                status.isRegistered -> AlertHelper.showAlert(requireContext(), "", getString(R.string.social_sign_in_register_phone_registered), null, null)
                else -> openChecksum()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This page receives a cancelled sign-in only while it is resumed; onPause removes it as
        // listener again.
        AbstractLoginFragment.setLoginListener(this)
    }

    override fun onPause() {
        super.onPause()
        AbstractLoginFragment.setLoginListener(null)
    }

    /** A code was texted to the cell phone: its verification page opens. */
    private fun openChecksum() {
        // Only the LINE login type gives the LINE flow; every other type is treated as Facebook.
        val flow = if (loginViewModel.repository.dataSource.getLoginType() == LoginMethod.Line) LoginFlowType.LineRegister else LoginFlowType.FacebookRegister
        val phone = mPhoneNumberInputPresenter
        // The phone parts are read from the presenter, so they are the number it currently holds.
        Router.instance.build(LoginRoutes.routingLoginChecksumFragment)
            .addExtra(ChecksumRouteData(flow, phone.getCountryCode(), phone.getCountryId(), phone.getCellPhone(), verifyType.value))
            .addExtra(AlertOkAction)
            .navigate(requireActivity(), null)
    }

    /** The account is registered: the member logs in with the same sign-in and the page closes. */
    private fun logIn() {
        val component = LoginComponentHolder.getComponent() as LoginComponent
        // A new repository is built for each call from the component's version values.
        val repository = LoginMainRepository(component.versionCode, component.versionName, RecaptchaRepository())
        // Uses the token kept by the registration repository, which is the one this page was
        // opened with.
        val token = registerViewModel.repository.mAccessToken
        val afterLogin = AfterLoginHelper(requireActivity(), component.versionCode, CompositeDisposableHelper())
        // The spinner is turned on before launching and off once the result is in, on success or
        // failure.
        registerViewModel.isLoading.value = true
        lifecycleScope.launch {
            // A member id is taken only when the return code equals "API0001": for LINE it is the
            // answer's message, for Facebook its Data. Any other code, a null Facebook answer or
            // an exception gives null.
            val memberId = runCatching {
                if (loginViewModel.repository.dataSource.getLoginType() == LoginMethod.Line) {
                    repository.doLineLogin(token, null).let { if (it.returnCode == "API0001") it.message else null }
                } else {
                    repository.doFacebookLogin(token, null)?.let { if (it.ReturnCode == "API0001") it.Data else null }
                }
            }.onFailure { if (it is CancellationException) throw it }.getOrNull()
            registerViewModel.isLoading.value = false
            // Null and empty ids both count as a failed login.
            if (memberId.isNullOrEmpty()) {
                AlertHelper.showAlert(requireContext(), "", getString(R.string.user_login_failed), null, null)
            } else {
                // The login is recorded before the toast, and then the activity closes.
                afterLogin.onLoggedIn(memberId)
                Toast.makeText(requireContext(), R.string.registration_flow_login_success, Toast.LENGTH_SHORT).show()
                requireActivity().finish()
            }
        }
    }

    /** The sign-in was given up: its token is dropped and the page closes. */
    override fun onCancel() {
        // Clearing the shared token means other pages on the same LoginViewModel no longer see
        // this sign-in.
        loginViewModel.tokenInfo = null
        activity?.finish()
    }
}
