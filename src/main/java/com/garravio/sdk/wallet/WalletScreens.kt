package com.garravio.sdk.wallet

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.foundation.clickable
import app.wallet.ui.GrantRequestResultListener
import app.wallet.ui.SettingsLoadJob
import app.wallet.ui.ThemeLoadCoroutine
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.wallet.ui.CodeEntry
import app.wallet.ui.CreditCardData
import app.wallet.ui.ErrorDialogType
import app.wallet.ui.LocalPasscodeLength
import app.wallet.ui.NavigationHelper
import app.wallet.ui.OnCardSelectedHandler
import app.wallet.ui.PasscodeEnterViewModel
import app.wallet.ui.PasscodeErrorType
import app.wallet.ui.PasscodeScreen
import app.wallet.ui.PasscodeState
import app.wallet.ui.ForgetPasscodeFlowData
import app.wallet.ui.ForgetPasscodeViewModel
import app.wallet.ui.VerificationType
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import walletui.PasscodeUseCase
import app.wallet.ui.StoredValueCardData
import app.wallet.ui.UseCaseViewModel
import app.wallet.ui.WalletSessionHandler
import app.wallet.ui.WalletThemeColor
import app.wallet.ui.WalletUiError
import app.wallet.ui.WalletViewModelFactory
import com.garravio.sdk.wallet.data.paytype.PayType
import kotlinx.coroutines.launch
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.wallet.ui.UseCaseViewModelFactory
import app.wallet.ui.VerificationViewModel
import app.wallet.ui.WalletVerifier
import app.wallet.ui.NavigationMode
import walletui.R
import walletui.navigate
import walletui.showDialog

/**
 * The passcode entry in front of a payment or a change to the wallet: six digits get a grant from
 * the server. The grant goes back to the screen that asked ("get.grant.request"), which makes its
 * call with it; the arguments may name a screen to go on to instead ("passcode.destination").
 */
class PayOfflineFragment : Fragment() {
    private val walletViewModel: WalletActivityViewModel by activityViewModels()
    private val passcodeViewModel: PasscodeEnterViewModel by viewModels {
        PasscodeEnterViewModel.Factory(walletViewModel.repo, walletViewModel.token.orEmpty(), walletViewModel.user)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val input by passcodeViewModel.input.observeAsState("")
                val error by passcodeViewModel.errorLive.observeAsState()
                val theme by walletViewModel.instalmentStatus.observeAsState()
                val color = ContextCompat.getColor(requireContext(), R.color.black_900)
                CompositionLocalProvider(LocalPasscodeLength provides input.length) {
                    PasscodeScreen(
                        title = getString(R.string.passcode_enter_title),
                        extra = input.length,
                        color = color,
                        accent = theme?.themeColor?.primary ?: color,
                        appendDigit = passcodeViewModel::appendDigit,
                        back = PinRemoveLastAction(passcodeViewModel),
                        content = error?.let { e -> { Text(getString(passcodeEnterErrorText(e.info)), color = Color(ContextCompat.getColor(requireContext(), R.color.red_500))) } },
                        state = PasscodeState(showForget = true, onForget = ::forgetPasscode),
                    )
                }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        passcodeViewModel.successData.observe(viewLifecycleOwner) { data ->
            val grant = data?.grant?.code ?: return@observe
            passcodeViewModel.successData.value = null
            val activity = requireActivity()
            activity.supportFragmentManager.popBackStack()
            // A passcode entered to open a screen goes on to it with the grant.
            val destination = when (arguments?.getString("passcode.destination")) {
                CodeDestination.PayOffline.name -> WalletFragment()
                CodeDestination.StoredValue.name -> StoredValueFragment()
                else -> null
            }
            if (destination != null) {
                val args = arguments?.getBundle("passcode.destination.bundle") ?: Bundle()
                args.putString("get.grant.result", grant)
                activity.navigate(destination, args, NavigationMode.AddStack)
            } else activity.supportFragmentManager.setFragmentResult("get.grant.request", bundleOf("get.grant.result" to grant))
        }
    }

    private fun forgetPasscode() {
        val destination = CodeDestination.entries.firstOrNull { it.name == arguments?.getString("passcode.destination") }
        forgetPasscode(walletViewModel, ForgetPasscodeFlowData(false, destination))
    }
}

/**
 * A forgotten passcode: the code that lets the member set a new one is sent to their phone and the
 * verify screen asks for it; [flowData] tells where the flow goes back to once it is set.
 */
internal fun Fragment.forgetPasscode(walletViewModel: WalletActivityViewModel, flowData: ForgetPasscodeFlowData) {
    ViewModelProvider(requireActivity())[ForgetPasscodeViewModel::class.java].flowData = flowData
    val useCase = PasscodeUseCase(walletViewModel.repo, walletViewModel.token, walletViewModel.user)
    viewLifecycleOwner.lifecycleScope.launch {
        val sent = useCase.resendCode(VerificationType.SMS.value)
        val activity = activity ?: return@launch
        when (sent) {
            is GrantResult.Success -> activity.navigate(PasscodeForgetFragment(), bundleOf("param1" to walletViewModel.user?.profile?.cellphone), NavigationMode.AddStack)
            is GrantResult.ApiError -> NavigationHelper.showErrorDialog(activity, useCase.getVerificationStatus(sent.error.info.error.code).errorType, sent.error.walletErrorCode)
            else -> NavigationHelper.showErrorDialog(activity, ErrorDialogType.SystemError, null)
        }
    }
}

/** The message a refused passcode shows under the positions. */
internal fun passcodeEnterErrorText(error: PasscodeErrorType): Int = when (error) {
    PasscodeErrorType.UserPasscodeIncorrect -> R.string.passcode_enter_incorrect
    PasscodeErrorType.PasscodeRestricted -> R.string.passcode_enter_restricted
    PasscodeErrorType.UserStatusIncorrect -> R.string.wallet_user_status_incorrect
    PasscodeErrorType.SystemError -> R.string.error_dialog_system_description
}

/**
 * The wallet's home: the member's stored value cards and credit cards, as last loaded, and the
 * wallet's tools; each entry leads on through [ManageNavigationFunction].
 */
class ManageFragment : Fragment() {
    val viewModel: WalletActivityViewModel by activityViewModels()
    private val selectedStoredValue = MutableLiveData(0)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val theme by viewModel.instalmentStatus.observeAsState()
                val methods by viewModel.paymentMethods.observeAsState()
                val selected by selectedStoredValue.observeAsState(0)
                ManageScreen(
                    themeColor = theme?.themeColor ?: WalletThemeColor(),
                    storedValueCardList = methods?.get(PayType.StoredValue)?.let { list ->
                        OnCardSelectedHandler(list.map {
                            val card = it.storedValue
                            StoredValueCardData(card?.imageUrl, card?.cardNumber.orEmpty(), "${StoredValueDeposit.TWD.symbol} ${card?.balance.orEmpty()}", card?.code)
                        }, selected)
                    },
                    onStoredValueIndexSelect = { selectedStoredValue.value = it },
                    creditCardList = methods?.get(PayType.CreditCard).orEmpty().map(CreditCardData::from),
                    onNavigateItemClick = ManageNavigationFunction(this@ManageFragment),
                    onStoredValueClicked = { code ->
                        requireActivity().navigate(PayOfflineFragment(), bundleOf("passcode.destination" to "StoredValue",
                            "passcode.destination.bundle" to bundleOf("stored.value.stored.value.id" to code)), NavigationMode.AddStack)
                    },
                )
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.viewModelScope.launch { viewModel.loadPaymentMethods() }
    }
}

/**
 * The wallet settings page: changing the passcode (the current one gets a grant with which a new
 * one is set twice) and the forgotten passcode's reset; either ends on the manage screen, as the
 * reset from a locked wallet does. Opening it loads the wallet's settings (SettingsLoadJob).
 */
class SettingsFragment2 : Fragment() {
    private val walletViewModel: WalletActivityViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val theme by walletViewModel.instalmentStatus.observeAsState()
                val color = Color(ContextCompat.getColor(requireContext(), R.color.black_900))
                val entry = Modifier.fillMaxWidth().padding(vertical = 16.dp)
                Column(Modifier.fillMaxWidth().padding(24.dp)) {
                    Text(getString(R.string.settings_entry_title), color = Color(theme?.themeColor?.primary ?: color.toArgb()))
                    Text(getString(R.string.wallet_settings_change_passcode), entry.clickable(onClick = ::changePasscode), color = color)
                    Text(getString(R.string.passcode_forget_title), entry.clickable {
                        forgetPasscode(walletViewModel, ForgetPasscodeFlowData(true, null))
                    }, color = color)
                }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            SettingsLoadJob(walletViewModel).execute()
            // A theme the wallet's start could not load is asked for again.
            if (walletViewModel.theme.value == null) ThemeLoadCoroutine(walletViewModel).invoke()
        }
        // The current passcode's grant lets the member set the new one.
        requireActivity().supportFragmentManager.setFragmentResultListener("get.grant.request", viewLifecycleOwner, GrantRequestResultListener {
            val grant = it.getString("get.grant.result") ?: return@GrantRequestResultListener
            ViewModelProvider(requireActivity())[ForgetPasscodeViewModel::class.java].flowData = ForgetPasscodeFlowData(true, null)
            requireActivity().navigate(BrivaNorViewModelV3(), bundleOf("grantCode" to grant), NavigationMode.AddStack)
        })
    }

    private fun changePasscode() = requireActivity().navigate(PayOfflineFragment(), null, NavigationMode.AddStack)
}

typealias SettingsFragment = SettingsFragment2

/**
 * Logs in a wallet user whom the host has verified, with the code sent to their phone for the
 * login intent the activity started; then an inactive wallet is activated, an active one opens.
 */
class LoginFragment : BaseVerifyFragment<LoginIntentData, LoginResponse>() {
    private val walletViewModel: WalletActivityViewModel by activityViewModels()
    private val loginViewModel: VerificationViewModel<LoginIntentData, LoginResponse> by viewModels {
        UseCaseViewModelFactory(WalletVerifier(walletViewModel.repo, walletViewModel.startup.title, walletViewModel.loginIntent?.loginIntentId.orEmpty()))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        arguments = bundleOf("param1" to walletViewModel.loginIntent?.displayCellphone)
        super.onCreate(savedInstanceState)
    }

    override fun resolveTitle(title: String): String = getString(R.string.wallet_login_title)

    override fun getVerifyViewModel(): VerificationViewModel<LoginIntentData, LoginResponse> = loginViewModel

    override fun handleVerifyData(verify: LoginResponse) {
        walletViewModel.user = verify.user
        val status = UserStatus.entries.firstOrNull { it.name.equals(verify.user?.status, ignoreCase = true) }
        if (status == UserStatus.ActivationRequired) requireActivity().navigate(BiometricFragment(), mode = NavigationMode.PopStackAndAdd)
        else walletViewModel.userStatus.value = status
    }
}

/**
 * Activates the wallet: the member sets the transaction passcode, typed twice; the server checks
 * the first entry and sets the second, and the wallet then opens as an active one.
 */
class BiometricFragment : Fragment() {
    val walletViewModel: Lazy<WalletActivityViewModel> = activityViewModels()
    val viewModelLazy get() = walletViewModel
    private val passcodeViewModel: UseCaseViewModel<WalletUiError> by viewModels {
        val wallet = walletViewModel.value
        WalletViewModelFactory(WalletSessionHandler(wallet.repo, wallet.token.orEmpty(), wallet.user ?: User()))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val length by passcodeViewModel.length.observeAsState(0)
                val state by passcodeViewModel.state.observeAsState()
                val error by passcodeViewModel.error.observeAsState()
                val theme by walletViewModel.value.instalmentStatus.observeAsState()
                val color = ContextCompat.getColor(requireContext(), R.color.black_900)
                CompositionLocalProvider(LocalPasscodeLength provides length) {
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
        passcodeViewModel.state.observe(viewLifecycleOwner) { if (it == CodeEntry.State.Done) onBiometricSuccess() }
        passcodeViewModel.systemError.observe(viewLifecycleOwner) {
            if (it != null) NavigationHelper.showErrorDialog(requireActivity(), ErrorDialogType.SystemError, it.walletErrorCode)
        }
    }

    /** The wallet is active: it opens the page it was started for. */
    fun onBiometricSuccess() {
        walletViewModel.value.userStatus.value = UserStatus.Active
    }

    fun dismissScreen() = onBiometricSuccess()
}

/** The message a refused passcode shows under the positions. */
internal fun passcodeErrorText(error: WalletUiError): Int = when (error) {
    WalletUiError.PasscodeIncorrect -> R.string.passcode_incorrect
    WalletUiError.PasscodeInvalid -> R.string.passcode_invalid
    WalletUiError.PasscodeConfirmedIncorrect -> R.string.passcode_confirmed_incorrect
    WalletUiError.UserStatusIncorrect -> R.string.wallet_user_status_incorrect
    WalletUiError.UncaughtError -> R.string.error_dialog_system_description
}

/**
 * A wallet whose passcode is locked after too many wrong tries: the member sets a new one with a
 * code sent to their phone (the forgotten passcode's flow) and goes on to the manage screen.
 */
class WalletVerifyFragment : Fragment() {
    private val walletViewModel: WalletActivityViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val theme by walletViewModel.instalmentStatus.observeAsState()
                val color = ContextCompat.getColor(requireContext(), R.color.black_900)
                Column(Modifier.fillMaxWidth().padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                    Text(getString(R.string.passcode_enter_restricted), color = Color(color))
                    TextButton(onClick = { forgetPasscode(walletViewModel, ForgetPasscodeFlowData(true, null)) }) {
                        Text(getString(R.string.passcode_enter_forget_entry), color = Color(theme?.themeColor?.primary ?: color))
                    }
                }
            }
        }
}

/** Asks the user to confirm; the listener gets true for OK and false for cancel. */
open class ConfirmDialogFragment : DialogFragment() {
    private var listener: ((Boolean) -> Unit)? = null

    fun setListener(listener: (Boolean) -> Unit) {
        this.listener = listener
    }

    fun show(activity: FragmentActivity) = show(activity.supportFragmentManager, javaClass.simpleName)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.error_dialog_system_description)
            .setPositiveButton(R.string.ok) { _, _ -> listener?.invoke(true) }
            .setNegativeButton(android.R.string.cancel) { _, _ -> listener?.invoke(false) }
            .create()
}

/** Asks an unverified user to verify the wallet account. */
class VerifyDialogFragment : ConfirmDialogFragment()

/** Asks for the login verification the server requires. */
class LoginVerifyDialogFragment : ConfirmDialogFragment()

/** After the verify dialog: OK goes to login, cancel closes the wallet. */
class RegisterResultHandler(private val activity: FragmentActivity) : (Boolean) -> Unit {
    override fun invoke(ok: Boolean) {
        if (ok) activity.navigate(LoginFragment(), mode = NavigationMode.PopStackAndAdd)
        else activity.showDialog(NavigationAction.Cancel)
    }
}

typealias LoginVerifyResultHandler = RegisterResultHandler
