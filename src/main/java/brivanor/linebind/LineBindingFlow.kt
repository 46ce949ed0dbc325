package brivanor.linebind

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.api.ApiErrorCode
import brivanor.BrivaNorViewModelV3
import com.linecorp.linesdk.LineApiResponseCode
import com.linecorp.linesdk.LoginDelegate
import com.linecorp.linesdk.LoginListener
import com.linecorp.linesdk.Scope
import com.linecorp.linesdk.auth.LineAuthenticationParams
import com.linecorp.linesdk.auth.LineLoginResult
import com.linecorp.linesdk.widget.LoginButton
import com.torlanix.R
import com.torlanix.brivanor.linebind.LineBindingResultPopup
import com.torlanix.brivanor.linebind.LineBindingSuccessPopup
import com.torlanix.data.model.apiresponse.ReturnCode

/**
 * Binding the member's LINE account from the member zone. The entry (shown to a member when the shop has a LINE channel)
 * opens [LineBindingEntryDialogFragment]; binding asks the member to agree to the privacy policy, signs the LINE account in
 * with the shop's channel and has the server bind it; unbinding signs it in and has the server unbind it. A popup tells
 * how it ended.
 */
class LineBindingFlow(private val fragment: Fragment, private val viewModel: BrivaNorViewModelV3) {
    private var loginButton: LoginButton? = null
    private var type = BIND
    private var lineName = ""

    fun attach(entry: TextView) {
        val owner = fragment.viewLifecycleOwner
        val shown = Observer<String> {
            val member = viewModel.memberId.value.orEmpty().isNotEmpty()
            entry.visibility = if (member && viewModel.loginChannelIdLiveData.value.orEmpty().isNotEmpty()) View.VISIBLE else View.GONE
        }
        viewModel.memberId.observe(owner, shown)
        viewModel.loginChannelIdLiveData.observe(owner, shown)
        entry.setOnClickListener {
            LineBindingEntryDialogFragment().apply {
                firstButtonClickListener = {
                    LineBindingPrivacyDialog().apply { onAgreed = { signIn(BIND) } }.show(this@LineBindingFlow.fragment.childFragmentManager, null)
                }
                secondButtonClickListener = { signIn(UNBIND) }
            }.show(fragment.childFragmentManager, null)
        }
        viewModel.lineBindResult.observe(owner) { (type, answer) -> showResult(type, answer) }
    }

    /** Signs the LINE account in for a [type] request; a sign-in that fails (other than being cancelled) is told as a failed binding. */
    private fun signIn(type: Int) {
        this.type = type
        val button = loginButton ?: LoginButton(fragment.requireContext()).apply {
            setFragment(this@LineBindingFlow.fragment)
            setChannelId(viewModel.loginChannelIdLiveData.value.orEmpty())
            setAuthenticationParams(LineAuthenticationParams.Builder().scopes(listOf(Scope.PROFILE, Scope.OPENID_CONNECT)).build())
            setLoginDelegate(LoginDelegate.Factory.create())
            addLoginListener(object : LoginListener {
                override fun onLoginSuccess(result: LineLoginResult) {
                    lineName = result.lineProfile?.displayName.orEmpty()
                    viewModel.bindLine(result, this@LineBindingFlow.type)
                }

                override fun onLoginFailure(result: LineLoginResult) {
                    if (result.responseCode != LineApiResponseCode.CANCEL) showResult(this@LineBindingFlow.type, null)
                }
            })
        }
        loginButton = button
        button.performClick()
    }

    private fun showResult(type: Int, answer: ReturnCode?) {
        val ctx = fragment.requireContext()
        if (answer?.returnCode == ApiErrorCode.API0001.toString()) {
            val message = if (type == BIND) ctx.getString(R.string.line_binding_bound, lineName) else ctx.getString(R.string.line_binding_unbound)
            LineBindingSuccessPopup(ctx, message).show()
        } else {
            val message = answer?.Message?.takeIf { it.isNotEmpty() } ?: ctx.getString(R.string.line_binding_failed)
            LineBindingResultPopup(ctx, message).apply { onPrimaryClick = { signIn(type) } }.show()
        }
    }

    companion object {
        /** BindLineMember's type: bind the LINE account, or unbind it. */
        const val BIND = 1
        const val UNBIND = 2
    }
}
