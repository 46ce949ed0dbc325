/*
 * Reads the member's cell phone and verify type from the arguments and builds
 * ForceResetPasswordPresenter with a repository for them. It gives the presenter an
 * AfterLoginHelper as its reset callback, while a ForceResetPasswordViewModel loads the shop's
 * password rule. onViewCreated binds the rule, the loading state and the callback's loginSucceeded
 * to their handlers, then loads the rule. submit checks the typed length against the rule before
 * launching the presenter's resetPassword in its coroutine scope. LoginNavigator then sends the
 * member to the password login with the same cell phone.
 */
package com.torlanix.module.login.forceresetpassword

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.login2.AlertOkAction
import app.member.AfterLoginHelper
import app.navigation2.PasswordLoginRouteData
import com.torlanix.R
import com.torlanix.base.views.custom.CustomInputTextLayout
import com.torlanix.data.model.login.RegexNumbers
import com.torlanix.module.login.fragments.AbstractLoginFragment
import com.torlanix.nineyirouter.Router
import common.ProgressBarManager
import keyboard.KeyboardUtils
import kotlinx.coroutines.launch
import login.forceresetpassword.ui.ForceResetPasswordPresenter
import login.forceresetpassword.ui.ForceResetPasswordRepository
import login.forceresetpassword.ui.LoadingToggleHandler
import login.forceresetpassword.ui.MessageDialogAnimatorListener
import login.forceresetpassword.ui.PasswordLengthRuleBinder
import login.forceresetpassword.ui.ResetSuccessHandler
import rd.LoginComponent
import rd.LoginComponentHolder
import router.LoginRoutes

/**
 * Screen where a member whose password must be changed ([ForceResetPasswordRouteData] in the
 * arguments) sets a new one under the password rules, then logs in with it.
 */
class ForceResetPasswordFragment : AbstractLoginFragment() {
    lateinit var passwordInputBox: CustomInputTextLayout
    lateinit var passwordRulesDescription: TextView
    lateinit var passwordLengthRule: TextView
    lateinit var loginButton: Button
    lateinit var viewModel: ForceResetPasswordViewModel
    internal lateinit var presenter: ForceResetPasswordPresenter
    private lateinit var progress: ProgressBar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("DEPRECATION")
        val route = arguments?.getSerializable(ForceResetPasswordRouteData::class.java.name) as ForceResetPasswordRouteData
        presenter = ForceResetPasswordPresenter(this, ForceResetPasswordRepository(route.countryCode, route.countryId, route.cellPhone, route.type))
        val component = LoginComponentHolder.getComponent() as LoginComponent
        // Set in onCreate, before onViewCreated reads resetCallback with !!. The helper shares the
        // presenter's logger.
        presenter.resetCallback = AfterLoginHelper(requireActivity(), component.versionCode, presenter.logger)
        // Scoped to this fragment through ViewModelProvider, so the loaded rule outlives a
        // configuration change.
        viewModel = ViewModelProvider(this)[ForceResetPasswordViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val ctx = inflater.context
        val notice = TextView(ctx).apply { setText(R.string.force_reset_password_notice) }
        passwordInputBox = CustomInputTextLayout(ctx).apply {
            editText.hint = getString(R.string.login_register_password_hint)
            editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        }
        passwordRulesDescription = TextView(ctx).apply { visibility = View.GONE }
        passwordLengthRule = TextView(ctx).apply { visibility = View.GONE }
        loginButton = Button(ctx).apply {
            setText(R.string.force_reset_password_submit)
            setOnClickListener { submit() }
        }
        progress = ProgressBar(ctx).apply { visibility = View.GONE }
        // The shared ProgressBarManager drives this page's bar, and submit shows and hides it.
        ProgressBarManager.instance().bind(progress)
        return LinearLayout(ctx).apply {
            orientation = LinearLayout.VERTICAL
            listOf(notice, passwordInputBox, passwordRulesDescription, passwordLengthRule, loginButton, progress).forEach { addView(it) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().setTitle(R.string.force_reset_password_title)
        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed.
        viewModel.passwordRegexNumbers.observe(viewLifecycleOwner, PasswordLengthRuleBinder(this))
        viewModel.isLoading.observe(viewLifecycleOwner, LoadingToggleHandler(this))
        presenter.resetCallback!!.loginSucceeded.observe(viewLifecycleOwner, ResetSuccessHandler(this))
        // Loaded only after the observers are attached, so the result reaches
        // PasswordLengthRuleBinder.
        viewModel.loadPasswordRule()
    }

    override fun onDestroy() {
        presenter.cancelJob()
        super.onDestroy()
    }

    /** A password that breaks the rule shakes the field and says so; a good one is sent. */
    private fun submit() {
        KeyboardUtils.hideKeyboard(loginButton.context, loginButton)
        // While the rule is unloaded, or after a failed load left it null, lengths from 1 to 128
        // are accepted. The range is inclusive: 0 characters are rejected, 1 and 128 pass, and 129
        // are rejected.
        val rule = viewModel.passwordRegexNumbers.value ?: RegexNumbers(1, 128)
        // Null text counts as empty, so it fails any minimum of 1 or more.
        val password = passwordInputBox.text.orEmpty()
        if (password.length !in rule.minNumber..rule.maxNumber) {
            // Hides the shared progress in case it is showing, then shakes the field with the
            // length error.
            ProgressBarManager.getInstance().hide()
            passwordInputBox.playAnimation(MessageDialogAnimatorListener(this, getString(R.string.passwd_length_error)))
        } else {
            ProgressBarManager.getInstance().show()
            // The context is taken before the launch, while the fragment is surely attached,
            // because requireContext throws once it is not.
            val context = requireContext()
            presenter.coroutineScope.launch { presenter.resetPassword(context, password) }
        }
    }

    fun loginNavigator() = LoginNavigator(this)

    /** Where the login goes once the password is reset: to the password login, for the new one. */
    class LoginNavigator(private val fragment: ForceResetPasswordFragment) {
        fun next() {
            // The repository holds the cell phone that was reset, so the password login opens for
            // that same phone.
            val repo = fragment.presenter.repo
            Router.instance.build(LoginRoutes.routingLoginPasswordFragment)
                .addExtra(PasswordLoginRouteData(repo.countryCode, repo.countryId, repo.cellPhone))
                .addExtra(AlertOkAction)
                .navigate(fragment.requireActivity(), null)
            // Closes this activity after navigating, so going back does not return to the reset
            // page.
            fragment.requireActivity().finish()
        }
    }
}
