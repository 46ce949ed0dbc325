/*
 * Builds the verification code page in code and serves as the ChecksumView of
 * LoginChecksumPresenter. onCreate reads the route from the arguments and builds a
 * LoginChecksumRepository. For a LINE or Facebook registration it also builds a social repository,
 * then hands both to the presenter. onViewCreated starts the presenter with the loaded session,
 * and the presenter then calls back the view methods here to show the title, progress, errors and
 * the resend countdown. A verified phone goes on to the third-party register route, and a social
 * registration logs in through AfterLoginHelper. Both paths close the activity.
 */
package com.torlanix.module.login.checksum

import account.AccountSession
import android.os.Bundle
import android.os.CountDownTimer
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
import androidx.appcompat.app.AlertDialog
import app.login.LoginFlowType
import app.login2.AlertOkAction
import app.login2.LoginMainRepository
import app.member.AfterLoginHelper
import app.navigation2.LoginRouteFactory
import app.recaptcha.RecaptchaRepository
import app.verify.VerifyType
import com.torlanix.R
import com.torlanix.module.login.fragments.AbstractLoginFragment
import login.social.SocialSignInRegisterRepository
import m4.CompositeDisposableHelper
import nd.ChecksumView
import nd.DismissDialogClickListener
import p9.LoginRepository
import rd.LoginComponent
import rd.LoginComponentHolder

/**
 * Verification code page: the code texted to the cell phone of a registration
 * ([ChecksumRouteData] in the arguments) is typed and checked; a new one can be asked for once
 * the last one is a minute old.
 */
class LoginChecksumFragment : AbstractLoginFragment(), ChecksumView {
    /**
     * Created in onCreate, which runs before onCreateView, so the click listeners set there can
     * read it.
     */
    lateinit var presenter: LoginChecksumPresenter
    private lateinit var title: TextView
    private lateinit var hint: TextView
    private lateinit var codeInput: EditText
    private lateinit var errorText: TextView
    private lateinit var resendButton: Button
    private lateinit var progress: ProgressBar
    /**
     * The running resend countdown, kept so that a new countdown or the view's destruction can
     * cancel it first.
     */
    private var resendCountdown: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("DEPRECATION")
        val route = arguments?.getSerializable(ChecksumRouteData::class.java.name) as ChecksumRouteData
        val component = LoginComponentHolder.getComponent() as LoginComponent
        // One RecaptchaRepository is shared by LoginMainRepository and LoginChecksumRepository.
        val recaptcha = RecaptchaRepository()
        val repository = LoginChecksumRepository(route, LoginMainRepository(component.versionCode, component.versionName, recaptcha), recaptcha)
        // Only LINE and Facebook registrations get a social repository. Whether it is null is what
        // makes the presenter choose between the social path and the phone path when sending and
        // verifying.
        val social = if (route.flowType == LoginFlowType.LineRegister || route.flowType == LoginFlowType.FacebookRegister) {
            // route.verifyType is matched to a VerifyType entry by its value. A value with no
            // matching entry falls back to SMS.
            val verifyType = VerifyType.entries.firstOrNull { it.value == route.verifyType } ?: VerifyType.SMS
            SocialSignInRegisterRepository(LoginRepository.DataSource.tokenInfo?.token.orEmpty(), verifyType.value, verifyType)
        } else null
        presenter = LoginChecksumPresenter(this, repository, social)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val ctx = inflater.context
        title = TextView(ctx)
        hint = TextView(ctx)
        codeInput = EditText(ctx).apply {
            hint = getString(R.string.login_checksum_code_hint)
            inputType = InputType.TYPE_CLASS_NUMBER
        }
        errorText = TextView(ctx).apply { visibility = View.GONE }
        val verify = Button(ctx).apply {
            setText(R.string.login_checksum_verify)
            // Reads the input at click time. Blank input is turned away by the presenter as a
            // wrong code, without a request.
            setOnClickListener { presenter.verify(codeInput.text.toString()) }
        }
        resendButton = Button(ctx).apply {
            setText(R.string.login_checksum_resend)
            // Resend uses the same sendCode as the first send, so a social flow repeats its
            // register request without a code.
            setOnClickListener { presenter.sendCode() }
        }
        progress = ProgressBar(ctx).apply { visibility = View.GONE }
        return LinearLayout(ctx).apply {
            orientation = LinearLayout.VERTICAL
            listOf(title, hint, codeInput, errorText, verify, resendButton, progress).forEach { addView(it) }
        }
    }

    /** Whether the member confirmed the page's notice (its button: LoginChecksumDialogListener). */
    var hasConfirmedFirstDialog = false

    /** A confirmed notice takes the page's error text away. */
    fun onDialogConfirmed() {
        errorText.visibility = View.GONE
    }

    /** After the notice the page sends the member a new code. */
    fun proceedAfterFirstDialog() = presenter.sendCode()

    /** Whether the member confirmed the page's second notice (its button: SettingsDialogListener). */
    var hasConfirmedSecondDialog = false

    /** After the second notice the page checks the code the member typed. */
    fun proceedAfterSecondDialog() = presenter.verify(codeInput.text.toString())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs only after the views exist, because start calls showTitle and showHint, and either
        // sendCode or onResendUnavailable, which all touch them.
        presenter.start(AccountSession(requireContext()).load())
    }

    override fun onDestroyView() {
        // Stops the countdown so its ticks don't update resendButton or call getString once the
        // view is gone.
        resendCountdown?.cancel()
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Cancels the presenter's coroutine job and disposes its subscriptions, so no late result
        // reaches this view.
        presenter.destroy()
        super.onDestroy()
    }

    override fun onBind(flowType: LoginFlowType, session: AccountSession?) = onUpdate(flowType, session)

    override fun onUpdate(flowType: LoginFlowType, session: AccountSession?) {
        // Flows for which isRegisterFlow is true get the register title. The title goes to both
        // the page and the activity.
        showTitle(getString(if (flowType.isRegisterFlow()) R.string.login_checksum_register_title else R.string.login_checksum_title))
    }

    override fun showTitle(message: String) {
        title.text = message
        requireActivity().title = message
    }

    override fun showMessage(message: String) {
        errorText.text = message
        errorText.visibility = View.VISIBLE
    }

    override fun showHint(hint: String) {
        // The presenter passes route.cellPhone here, and it is formatted into the sent-to text.
        this.hint.text = getString(R.string.login_checksum_sent_to, hint)
    }

    override fun showProgress() {
        progress.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        progress.visibility = View.GONE
    }

    override fun onResendAvailable() {
        resendButton.isEnabled = true
        resendButton.setText(R.string.login_checksum_resend)
    }

    /** A code was just texted: the next one may be asked for in a minute. */
    override fun onResendUnavailable() {
        resendButton.isEnabled = false
        // The old timer is cancelled before it is replaced, so that two timers never write the
        // label at once.
        resendCountdown?.cancel()
        // Counts down RESEND_WAIT_MILLIS in ticks of 1000 ms. The label shows whole seconds left,
        // rounded down by integer division: for example, 59400 ms left shows 59. On finish,
        // onResendAvailable turns the button back on with its plain label.
        resendCountdown = object : CountDownTimer(RESEND_WAIT_MILLIS, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                resendButton.text = getString(R.string.login_checksum_resend_in, (millisUntilFinished / 1000).toInt())
            }

            override fun onFinish() = onResendAvailable()
        }.start()
    }

    /** The cell phone is verified: the registration goes on to its password. */
    override fun onVerifySuccess() {
        // The same route object that onCreate read, reached through the presenter's repository.
        val route = presenter.repository.route
        // Carries the route's country code, country id, cell phone and verify type into the
        // register route. The remaining arguments are fixed, and AlertOkAction is added as an
        // extra.
        LoginRouteFactory.thirdPartyRegisterRoute(route.countryCode, route.countryId, route.cellPhone, route.verifyType, true, false, "", false)
            .addExtra(AlertOkAction)
            .navigate(requireActivity(), null)
        // Closes the activity after navigating, so the code page does not stay behind the next
        // page.
        finish()
    }

    /**
     * Blank input and a wrong code both show this text inline.
     */
    override fun onVerifyFailed() = showMessage(getString(R.string.login_checksum_code_wrong))

    override fun clearChecksumInput() = codeInput.setText("")

    /**
     * Network errors go to a dialog rather than to the inline error text.
     */
    override fun showNetworkError() = showErrorMessage(getString(R.string.login_checksum_network_error))

    override fun showErrorMessage(message: String) {
        AlertDialog.Builder(requireContext()).setMessage(message).setPositiveButton(android.R.string.ok, DismissDialogClickListener()).show()
    }

    override fun finish() {
        // Does nothing when the fragment has no activity.
        activity?.finish()
    }

    /** The account is registered and logged in as member [message]. */
    override fun onResult(session: AccountSession?, flowType: LoginFlowType, message: String) {
        // The message here is the member id that the presenter's logIn obtained. AfterLoginHelper
        // gets that id, then a toast shows and the activity closes.
        val component = LoginComponentHolder.getComponent() as LoginComponent
        AfterLoginHelper(requireActivity(), component.versionCode, CompositeDisposableHelper()).onLoggedIn(message)
        showToast(getString(R.string.registration_flow_login_success))
        finish()
    }

    override fun showToast(message: String) = Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()

    companion object {
        /** Read by the page's dialog buttons (nd). */
        @JvmField
        val S = 0

        // The one-minute wait between code sends, also shown as the countdown on the resend
        // button.
        const val RESEND_WAIT_MILLIS = 60_000L
    }
}
