/*
 * Shows the wallet's SMS verify dialog and hands its verified login to a callback. `onCreateView`
 * builds the dialog from plain views around a Compose `VerifyScreen`. The screen reads the theme
 * and countdown from the activity-wide `WalletActivityViewModel` and the code and resend state
 * from a dialog-scoped `VerificationViewModel`. Observers on that view model drive the progress
 * bar, the send button, error dialogs and `listener`. `WalletVerifyListener` is one such callback:
 * it stores the token and user in the wallet view model, then routes by user status unless
 * `verifyOnly` is set.
 */
package com.garravio.sdk.wallet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.map
import app.bundle.PopupClickListener
import app.wallet.ui.CodeState
import app.wallet.ui.NavigationHelper
import app.wallet.ui.NavigationMode
import app.wallet.ui.UseCaseViewModelFactory
import app.wallet.ui.VerificationViewModel
import app.wallet.ui.VerifyScreen
import app.wallet.ui.WalletVerifier
import com.torlanix.R
import walletui.navigate

/**
 * The wallet's SMS verify dialog: the member has a code sent by SMS to the phone of the wallet's
 * login intent, types it and verifies it, as on the login screen; the verified login goes to
 * [listener]. In [verifyOnly] mode the verification only logs the member in again, the wallet's
 * status stays as it is.
 */
class WalletVerifyDialog : WalletDialogFragment() {
    /**
     * Read by `WalletVerifyListener` when a result arrives, so it must be set before the member
     * verifies.
     */
    var verifyOnly = false
    /**
     * Null means a verified result is dropped without any action.
     */
    var listener: ((LoginResponse) -> Unit)? = null

    /**
     * The property `listener` already produces a JVM `setListener` method with the same signature,
     * so this method needs a different JVM name to compile.
     */
    @JvmName("listenWith")
    fun setListener(listener: (LoginResponse) -> Unit) {
        this.listener = listener
    }
    val walletViewModel: Lazy<WalletActivityViewModel> = activityViewModels()
    /**
     * The factory runs on the first read of `viewModel.value`. It reads the activity view model at
     * that moment, so the verifier takes the title and login intent id current then. With no login
     * intent it gets an empty id.
     */
    val viewModel: Lazy<VerificationViewModel<LoginIntentData, LoginResponse>> = viewModels {
        val wallet = walletViewModel.value
        UseCaseViewModelFactory(WalletVerifier(wallet.repo, wallet.startup.title, wallet.loginIntent?.loginIntentId.orEmpty()))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val wallet = walletViewModel.value
        val verifyViewModel = viewModel.value
        val progress = ProgressBar(context).apply { visibility = View.GONE }
        val close = Button(context).apply {
            setText(android.R.string.cancel)
            setOnClickListener { dismiss() }
        }
        val send = Button(context).apply {
            setText(R.string.forget_member_card_verify_code_by_sms)
            setOnClickListener(PopupClickListener(this@WalletVerifyDialog, 2))
        }
        // Only the `value` of each wallet state reaches the screen as the countdown seconds,
        // starting at 0 until a value arrives.
        val seconds = wallet.walletState.map(WalletState::value)
        val verify = ComposeView(context).apply {
            // Ties the composition to the fragment's view lifecycle, so it is disposed with the
            // view rather than the dialog.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val theme by wallet.instalmentStatus.observeAsState()
                val seconds by seconds.observeAsState(0)
                val codeState by verifyViewModel.codeStateLive.observeAsState(CodeState())
                val resendState by verifyViewModel.resendStateLive.observeAsState(verifyViewModel.resendState)
                val black = ContextCompat.getColor(context, walletui.R.color.black_900)
                // With no theme yet, the primary colour falls back to `black_900` and the minor
                // colour to white.
                VerifyScreen(theme?.themeColor?.primary ?: black, theme?.themeColor?.minor ?: android.graphics.Color.WHITE,
                    wallet.loginIntent?.displayCellphone.orEmpty(), seconds, codeState, resendState)
            }
        }
        // Only a `sending` value of true shows the progress bar; false or null hide it.
        verifyViewModel.sending.observe(viewLifecycleOwner) { progress.visibility = if (it == true) View.VISIBLE else View.GONE }
        verifyViewModel.resendStateLive.observe(viewLifecycleOwner) { send.isEnabled = it.resendEnabled }
        // Each non-null result is passed on; `listener` is read at delivery time, so a later
        // `setListener` still takes effect.
        verifyViewModel.verifyResult.observe(viewLifecycleOwner) { it?.let { result -> listener?.invoke(result) } }
        verifyViewModel.events.observe(viewLifecycleOwner) {
            it?.let { error -> NavigationHelper.showErrorDialog(requireActivity(), error.info, error.walletErrorCode) }
        }
        // Stacks the views top to bottom in this order: cancel, code entry, send, progress.
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(close)
            addView(verify)
            addView(send)
            addView(progress)
        }
    }
}

typealias WalletVerifyParams = WalletVerifyDialog

typealias WalletVerifyDialogFragment = WalletVerifyDialog

/**
 * Takes a verified login from [dialog]: the wallet keeps the member's token and user; outside
 * verify-only mode it goes on by the member's status, as the login screen does. The dialog closes.
 */
class WalletVerifyListener(private val dialog: WalletVerifyDialog) : (LoginResponse) -> Unit {
    override fun invoke(response: LoginResponse) {
        val wallet = dialog.walletViewModel.value
        // The stored token changes only when the response carries one, but the user is overwritten
        // even with null.
        response.accessToken?.let { wallet.token = it }
        wallet.user = response.user
        if (!dialog.verifyOnly) {
            // Matches the status to an enum name ignoring case, so "activationrequired" gives
            // `ActivationRequired`. An unknown or missing status gives null, and that null is then
            // posted to `userStatus`.
            val status = UserStatus.entries.firstOrNull { it.name.equals(response.user?.status, ignoreCase = true) }
            if (status == UserStatus.ActivationRequired) dialog.requireActivity().navigate(BiometricFragment(), mode = NavigationMode.PopStackAndAdd)
            else wallet.userStatus.value = status
        }
        // Runs in every case, after the wallet has been updated.
        dialog.dismiss()
    }
}
