/*
 * Hosts the passcode screen in Compose and observes the view models that drive it. The digit
 * count, entry state and error come from a PasscodeFlowController view model; the wallet's
 * activity view model supplies the repository, token, user and theme colour. Finishing the entry
 * (state Done) takes the same exit as the back key, through PasscodeBackHandler. A system error
 * opens the wallet's error dialog.
 */
package com.garravio.sdk.wallet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.compose.material.Text
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.wallet.ui.CodeEntry
import app.wallet.ui.ErrorDialogType
import app.wallet.ui.ForgetPasscodeViewModel
import app.wallet.ui.LocalPasscodeLength
import app.wallet.ui.NavigationHelper
import app.wallet.ui.PasscodeFlowController
import app.wallet.ui.PasscodeScreen
import app.wallet.ui.UseCaseViewModel
import app.wallet.ui.WalletUiError
import app.wallet.ui.WalletViewModelFactory
import walletui.R

/**
 * Sets a new passcode once a forgotten one was verified: the grant the code got ("grantCode")
 * lets the member type a new passcode twice (PasscodeFlowController). Once it is set, as on back,
 * the flow goes back to where it was entered (PasscodeBackHandler).
 */
class BrivaNorViewModelV3 : Fragment() {
    /**
     * Activity-scoped, so it holds the same ForgetPasscodeViewModel as the activity's other
     * fragments.
     */
    val viewModelLazy: Lazy<ForgetPasscodeViewModel> = activityViewModels()
    private val walletViewModel: WalletActivityViewModel by activityViewModels()
    /**
     * The factory runs on first access, during composition or in onViewCreated. requireArguments
     * throws if the fragment has no arguments, a missing token becomes an empty string and a
     * missing user becomes a new User().
     */
    private val passcodeViewModel: UseCaseViewModel<WalletUiError> by viewModels {
        val controller = PasscodeFlowController(walletViewModel.repo, walletViewModel.token.orEmpty(), walletViewModel.user ?: User())
        controller.saveState(requireArguments())
        WalletViewModelFactory(controller)
    }
    /**
     * Assigned in onCreate; both the back callback and the Done observer use it, and neither runs
     * before then.
     */
    private lateinit var backHandler: PasscodeBackHandler

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The lambda reads backHandler only when back is pressed, after the next line has assigned
        // it. Tying the callback to this fragment removes it when the fragment is destroyed.
        val callback = requireActivity().onBackPressedDispatcher.addCallback(this) { backHandler() }
        backHandler = PasscodeBackHandler(this, callback)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // Disposes the composition with the view's lifecycle rather than the fragment's, so it
            // does not outlive the view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Reads 0 until the view model posts a length, so the screen starts with no digits
                // shown.
                val length by passcodeViewModel.length.observeAsState(0)
                val state by passcodeViewModel.state.observeAsState()
                val error by passcodeViewModel.error.observeAsState()
                val theme by walletViewModel.instalmentStatus.observeAsState()
                val color = ContextCompat.getColor(requireContext(), R.color.black_900)
                CompositionLocalProvider(LocalPasscodeLength provides length) {
                    // The confirm title shows only when a state exists and the controller is
                    // confirming. The accent falls back to black when the theme has no primary
                    // colour, and content is null, meaning no error line, while there is no error.
                    PasscodeScreen(
                        title = getString(if (state != null && passcodeViewModel.isConfirming) R.string.passcode_set_confirm_title else R.string.passcode_set_title),
                        extra = length,
                        color = color,
                        accent = theme?.themeColor?.primary ?: color,
                        appendDigit = passcodeViewModel::appendDigit,
                        back = passcodeViewModel::back,
                        content = error?.let { e -> { Text(getString(passcodeErrorText(e)), color = Color(ContextCompat.getColor(requireContext(), R.color.red_500))) } },
                    )
                }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Entry reaching Done leaves through the same handler as the back key.
        passcodeViewModel.state.observe(viewLifecycleOwner) { if (it == CodeEntry.State.Done) backHandler() }
        passcodeViewModel.systemError.observe(viewLifecycleOwner) {
            // A null value, such as a cleared error, opens nothing.
            if (it != null) NavigationHelper.showErrorDialog(requireActivity(), ErrorDialogType.SystemError, it.walletErrorCode)
        }
    }
}
