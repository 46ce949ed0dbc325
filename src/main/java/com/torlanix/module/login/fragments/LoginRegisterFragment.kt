/*
 * Builds the last registration page in code around LoginRegisterViewModel, which its Factory makes
 * from the route in the arguments and the component's version code. Typing goes through
 * RegisterInputWatcher. The view model's loading state goes to ButtonStateLambda and its password
 * rule to PasswordLengthRuleLambda. The finish button sends the typed password to register. A
 * failed registration shows the view model's error message in an alert. A registered member id
 * logs the member in through AfterLoginHelper, shows a toast and closes the activity.
 */
package com.torlanix.module.login.fragments

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import app.login.callbacks.ButtonStateLambda
import app.login.callbacks.PasswordLengthRuleLambda
import app.login.callbacks.RegisterInputWatcher
import app.loginutil.AlertHelper
import app.member.AfterLoginHelper
import app.launch.MemberPrefs
import app.navigation2.LoginRouteFactory.ThirdPartyRegisterRouteData
import m4.CompositeDisposableHelper
import rd.LoginComponent
import rd.LoginComponentHolder
import com.torlanix.R
import common.ProgressBarManager

/**
 * Last registration step: the member of the verified cell phone ([ThirdPartyRegisterRouteData] in
 * the arguments) sets a password under the shop's password rules; the finish button shows only
 * once something is typed, and a finished registration logs the member in.
 */
class LoginRegisterFragment : AbstractLoginFragment() {
    lateinit var passwordInput: EditText
    lateinit var passwordRulesDescription: TextView
    lateinit var passwordLengthRule: TextView
    lateinit var mBtnDisable: Button
    lateinit var mBtnFinishRegister: Button
    private lateinit var progress: ProgressBar
    lateinit var viewModel: LoginRegisterViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("DEPRECATION")
        val route = arguments?.getSerializable(ThirdPartyRegisterRouteData::class.java.name) as ThirdPartyRegisterRouteData
        val component = LoginComponentHolder.getComponent() as LoginComponent
        // The Factory supplies the route and version code, which the view model's constructor
        // needs. The view model is scoped to this fragment.
        viewModel = ViewModelProvider(this, LoginRegisterViewModel.Factory(route, component.versionCode))[LoginRegisterViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val ctx = inflater.context
        passwordInput = EditText(ctx).apply {
            hint = getString(R.string.login_register_password_hint)
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        }
        passwordRulesDescription = TextView(ctx).apply { visibility = View.GONE }
        passwordLengthRule = TextView(ctx).apply { visibility = View.GONE }
        // Two buttons share the finish label: this one is always disabled, and the working one
        // starts hidden.
        mBtnDisable = Button(ctx).apply { text = getString(R.string.login_register_finish); isEnabled = false }
        mBtnFinishRegister = Button(ctx).apply {
            text = getString(R.string.login_register_finish)
            visibility = View.GONE
            // Sends the password as typed at click time, with no length check here.
            setOnClickListener { viewModel.register(passwordInput.text.toString()) }
        }
        progress = ProgressBar(ctx).apply { visibility = View.GONE }
        passwordInput.addTextChangedListener(RegisterInputWatcher(this))
        return LinearLayout(ctx).apply {
            orientation = LinearLayout.VERTICAL
            listOf(passwordInput, passwordRulesDescription, passwordLengthRule, mBtnDisable, mBtnFinishRegister, progress)
                .forEach { addView(it) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds this page's bar to the shared ProgressBarManager that showLoading and hideLoading
        // drive.
        ProgressBarManager.instance().bind(progress)
        viewModel.isLoading.observe(viewLifecycleOwner, ButtonStateLambda(this))
        viewModel.passwordRegexNumbers.observe(viewLifecycleOwner, PasswordLengthRuleLambda(this))
        // The alert has an empty title. Its message is the server's message, or the exception's
        // message when the request failed, which may be empty.
        viewModel.errorMessage.observe(viewLifecycleOwner) { AlertHelper.showAlert(requireContext(), "", it, null, null) }
        // Set only when ReturnCode is success and Data is non-empty, and that Data is the new
        // member's id.
        viewModel.registeredMemberId.observe(viewLifecycleOwner) { memberId ->
            val component = LoginComponentHolder.getComponent() as LoginComponent
            AfterLoginHelper(requireActivity(), component.versionCode, CompositeDisposableHelper()).onLoggedIn(memberId)
            Toast.makeText(requireContext(), R.string.registration_flow_login_success, Toast.LENGTH_SHORT).show()
            requireActivity().finish()
        }
        // Loaded only after the observers are attached, so the rule reaches
        // PasswordLengthRuleLambda.
        viewModel.loadPasswordRule()
    }

    /** Where the login the tracking reports came from: this registration. */
    val loginSource: String get() = LOGIN_SOURCE

    /** The logged-in member's id and code. */
    fun getLoginInfo(): MemberPrefs = MemberPrefs()

    fun getLoginViewModel(): LoginRegisterViewModel = viewModel

    fun showLoading() = ProgressBarManager.instance().show()

    fun hideLoading() = ProgressBarManager.instance().hide()

    companion object {
        // The value loginSource reports for logins that come from this registration.
        const val LOGIN_SOURCE = "Register"
    }
}
