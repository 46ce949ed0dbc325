/*
 * Shows the password step of the phone login and hands each action to LoginPasswordPresenterImpl,
 * which answers through the LoginCallbacks methods here. onCreate must run before onCreateView,
 * because it reads the phone route data from the arguments and builds the presenter, and the
 * presenter's repository supplies the phone number shown at the top. The view is built in code as
 * one vertical column, and the listeners from app.dialog are given this fragment. The presenter
 * and AfterLoginHelper share one disposable holder, which is cleared in onDestroy after the
 * presenter's job is cancelled.
 */
package com.torlanix.module.login.password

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
import androidx.fragment.app.FragmentActivity
import app.dialog.AuthFieldsCallback
import app.dialog.CheckResetPasswordClickListener
import app.dialog.CyleTixRow
import app.dialog.LoginCallbacks
import app.dialog.LoginPasswordPresenterImpl
import app.dialog.MultiFactorAuthItem
import app.dialog.PasswordSubmitClickListener
import app.dialog.PasswordTextWatcher
import app.member.AfterLoginHelper
import app.navigation2.PasswordLoginRouteData
import com.torlanix.R
import com.torlanix.base.views.custom.CustomInputTextLayout
import com.torlanix.module.login.fragments.AbstractLoginFragment
import m4.CompositeDisposableHelper
import rd.LoginComponent
import rd.LoginComponentHolder

/**
 * Second login step: the member types the password for the phone number given on the login
 * screen ([PasswordLoginRouteData] in the arguments); a success logs the member in and closes.
 */
class LoginPasswordFragment : AbstractLoginFragment(), LoginCallbacks {
    /**
     * Set in onCreateView and null before it, so every callback reaches these views through ?. and
     * does nothing while no view exists.
     */
    var passwordInputLayout: CustomInputTextLayout? = null
    var passwordTooShortView: TextView? = null
    var passwordValidView: TextView? = null
    private var errorView: TextView? = null
    private var progress: ProgressBar? = null
    /**
     * The same holder goes to both AfterLoginHelper and the presenter, so clearing it in onDestroy
     * disposes the work of both.
     */
    private val disposables = CompositeDisposableHelper()
    /**
     * Built in onCreate; onCreateView reads its repo, so it must not be touched before onCreate
     * has run.
     */
    lateinit var mLoginPasswordPresenter: LoginPasswordPresenterImpl

    fun getHostActivity(): FragmentActivity = requireActivity()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The route data is stored under its class name. Without it, a PasswordLoginRouteData with
        // empty strings and 0 is used, so the page still opens.
        @Suppress("DEPRECATION")
        val phone = arguments?.getSerializable(PasswordLoginRouteData::class.java.name) as? PasswordLoginRouteData
            ?: PasswordLoginRouteData("", 0, "")
        // The cast throws ClassCastException if the holder returns another component type.
        val component = LoginComponentHolder.getComponent() as LoginComponent
        mLoginPasswordPresenter = LoginPasswordPresenterImpl(
            AfterLoginHelper(requireActivity(), component.versionCode, disposables),
            this,
            CyleTixRow(phone, component.versionCode, component.versionName),
            disposables,
            ae.LoginFormHolder.getInstance(),
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val ctx = inflater.context
        val phone = TextView(ctx).apply { text = mLoginPasswordPresenter.repo.phone.phoneNumber }
        val input = CustomInputTextLayout(ctx).apply {
            editText.hint = getString(R.string.login_register_password_hint)
            // The password variation masks the typed characters.
            editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            setTextChangedListener(PasswordTextWatcher(this@LoginPasswordFragment))
        }
        passwordInputLayout = input
        passwordTooShortView = TextView(ctx).apply { setText(R.string.passwd_length_error); visibility = View.GONE }
        passwordValidView = TextView(ctx).apply { visibility = View.GONE }
        errorView = TextView(ctx).apply { visibility = View.GONE }
        progress = ProgressBar(ctx).apply { visibility = View.GONE }
        val submit = Button(ctx).apply {
            setText(R.string.login_main_login_btn)
            setOnClickListener(PasswordSubmitClickListener(this@LoginPasswordFragment))
        }
        val forgot = Button(ctx).apply {
            setText(R.string.login_password_forgot)
            setOnClickListener(CheckResetPasswordClickListener(this@LoginPasswordFragment))
        }
        return LinearLayout(ctx).apply {
            orientation = LinearLayout.VERTICAL
            // This is the top-to-bottom order of the column; each !! reads a view assigned a few
            // lines above.
            listOf(phone, input, passwordTooShortView!!, passwordValidView!!, errorView!!, submit, forgot, progress!!).forEach { addView(it) }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Both kinds of pending work stop here: first the presenter's job, then everything in the
        // shared disposable holder.
        mLoginPasswordPresenter.cancelJob()
        disposables.clear()
    }

    override fun onSuccess() {
        Toast.makeText(requireContext(), R.string.login_password_success, Toast.LENGTH_SHORT).show()
        // Closes the whole hosting activity, not just this page.
        requireActivity().finish()
    }

    override fun onDismiss() = hideProgress()

    override fun onCancel() {
        errorView?.visibility = View.GONE
    }

    override fun onRetry() {
        // Clears the typed password so the member can try again.
        passwordInputLayout?.text = ""
    }

    override fun showProgress() {
        progress?.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        progress?.visibility = View.GONE
    }

    override fun showError(message: String?) {
        errorView?.apply {
            // A null or empty message shows the generic login failure text; "Wrong password" would
            // be shown as given.
            text = message?.takeIf { it.isNotEmpty() } ?: getString(R.string.user_login_failed)
            visibility = View.VISIBLE
        }
    }

    override fun updateState(phoneNumber: String?, isPhoneNumberVerified: Boolean, isActivateCodeSent: Boolean) {
        // The arguments are not used; only the spinner is hidden.
        hideProgress()
    }

    override fun showTitle(text: String) {
        requireActivity().title = text
    }

    /**
     * Messages share the error line, so each one replaces any error already shown there.
     */
    override fun showMessage(text: String?) = showError(text)

    /** An empty password: says the password is too short. */
    override fun errorMsg() {
        passwordTooShortView?.visibility = View.VISIBLE
    }

    /** The fields a member who forgot the password is asked ([MultiFactorAuthItem]s), in the popup. */
    override fun showList(countryList: ArrayList<*>) {
        // filterIsInstance drops entries that are not MultiFactorAuthItem. The popup's answers go
        // to AuthFieldsCallback, which is given this fragment.
        ResetPasswordMultiFactorAuthPopup.newInstance(countryList.filterIsInstance<MultiFactorAuthItem>()).apply {
            resultCallback = AuthFieldsCallback(this@LoginPasswordFragment)
        }.show(parentFragmentManager, "ResetPasswordMultiFactorAuthPopup")
    }

    override fun showHint(phoneNumber: String?) {
        // Replaces the password field's hint with the given text; null clears the hint.
        passwordInputLayout?.editText?.hint = phoneNumber
    }

    /** Readies a route to another login page to show it in this page's place. */
    fun prepareRouteMeta(routeMeta: com.torlanix.nineyirouter.RouteMeta) {
        // The id of the view that holds this page becomes the target container. requireView throws
        // when no view exists, and the route is left unchanged when the parent is not a View.
        val containerId = (requireView().parent as? View)?.id ?: return
        routeMeta.withInfo { it.fragmentArgs.containerId = containerId }
    }

    companion object {
        @JvmField
        var stabilityFlags = 0
    }
}
