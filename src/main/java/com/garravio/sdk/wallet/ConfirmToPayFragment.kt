/*
 * Drives the confirm-to-pay screen from the payment URL in the host activity's intent. onCreate
 * takes the `code` query parameter and starts its exchange in the grant view model, or shows an
 * error dialog when there is none. onViewCreated builds the toolbar and the Compose screen from
 * that view model's LiveData. It then turns each result, error, info and passcode event into a
 * toast, sheet, dialog or navigation. Two view models share state: `confirmViewModel` belongs to
 * this fragment, while `paymentViewModel` belongs to the activity and holds the token, user,
 * instalment status and status bar theme.
 */
package com.garravio.sdk.wallet

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import com.garravio.sdk.wallet.GrantResultHandler as ShoppingCartResultHandler
import app.wallet.ui.BottomSheetUtils
import app.wallet.ui.DelegatingAction
import walletui.NavigateBackListener
import app.wallet.ui.NavigationHelper
import app.wallet.ui.NavigationMode
import walletui.PaymentFailListener
import walletui.PaymentResultCallback
import walletui.RetryListener
import app.wallet.ui.StateUtils
import app.wallet.ui.WalletDataProvider
import app.wallet.ui.WalletErrorResult
import app.wallet.ui.WalletStatusBarTheme
import app.wallet.ui.WalletThemeColor
import com.garravio.sdk.wallet.view.SimpleToolBar
import kotlinx.coroutines.launch

internal class ConfirmToPayFragment : Fragment() {

    /**
     * Activity-scoped, so it is the same instance other fragments of the host activity see. It
     * supplies the token and user for the factory below, and it holds the status bar theme this
     * screen writes.
     */
    private val paymentViewModel: WalletActivityViewModel by activityViewModels()
    /**
     * The lambda runs lazily on first access of `confirmViewModel`, so it needs an attached
     * fragment. Its result serves as the factory that builds GrantViewModel from the context,
     * token and user.
     */
    internal val confirmViewModel: GrantViewModel by viewModels {
        val cx = requireContext()
        val token = paymentViewModel.getUserToken()
        val user = paymentViewModel.user
        WalletDataProvider(cx, token, user)
    }
    /**
     * Null until onViewCreated stores it. If the onCreate error dialog is confirmed before then,
     * the safe call changes nothing.
     */
    private var backPressedCallback: OnBackPressedCallback? = null
    /**
     * Read once from the activity's intent extras and cached. It is null when the extra is absent.
     * Both onCreate and the result observer parse it.
     */
    private val paymentUrl by lazy {
        requireActivity().intent.extras?.getString("paymentUrl")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val url = paymentUrl
        // For a URL such as `...?code=abc` this yields "abc". A missing URL or a missing `code`
        // parameter gives null.
        val grantCode = url?.let { Uri.parse(it) }?.getQueryParameter("code")
        if (grantCode == null) {
            // The confirm action disables this fragment's back callback before dispatching back.
            // Without that, the callback could intercept the press and the user would stay on the
            // screen.
            NavigationHelper.showDialog(
                requireActivity(),
                message = NavigationHelper.formatErrorMessage(
                    getString(R.string.error_dialog_system_description),
                    WalletErrorCode.DEFAULT
                ),
                confirm = {
                    backPressedCallback?.isEnabled = false
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }
            )
            // Skips the exchange only; the view is still created and its observers are still
            // attached.
            return
        }
        // The exchange runs in the view model's scope, so destroying the view does not cancel it;
        // clearing the view model does.
        confirmViewModel.viewModelScope.launch {
            confirmViewModel.ExchangeGrantCode(grantCode)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_confirm_to_pay, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireViewById throws if the layout lacks the id, so these four ids must exist in
        // fragment_confirm_to_pay.
        val toolbar = view.requireViewById<SimpleToolBar>(R.id.confirm_to_pay_toolbar)
        val composeView = view.requireViewById<ComposeView>(R.id.confirm_to_pay_compose)
        val progressLayer = view.requireViewById<View>(R.id.confirm_to_pay_progressbar_layer)
        val progressView = view.requireViewById<ProgressBar>(R.id.confirm_to_pay_progressbar)
        // Sets the status bar to black_800 as a starting colour. The instalment status observer
        // later replaces it with the wallet's primary colour.
        StateUtils.postStateChange(
            ContextCompat.getColor(requireContext(), R.color.black_800),
            false, paymentViewModel.statusBarTheme
        )
        toolbar.setLeftIcon(
            R.drawable.icon_common_close,
            requireContext().getColor(R.color.black_100)
        ) { requireActivity().onBackPressedDispatcher.onBackPressed() }
        toolbar.setTitle(getString(R.string.confirm_to_pay_title))
        toolbar.setTitleColor(ContextCompat.getColor(requireContext(), R.color.black_100))
        progressView.indeterminateTintList =
            ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.black_800))
        // Disposes the composition when the fragment's view lifecycle is destroyed, not when the
        // fragment is.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        composeView.setContent {
            val viewModel = confirmViewModel
            // themeColor and loading get explicit initial values. pendingPayment and methodGroups
            // stay null until their LiveData first emits.
            val themeColor by viewModel.themeColor.observeAsState(WalletThemeColor())
            val pendingPayment by viewModel.pendingPayment.observeAsState()
            val methodGroups by viewModel.methodGroups.observeAsState()
            val loading by viewModel.loading.observeAsState(initial = false)
            // Confirming is allowed only when loading is false and the view model's own check
            // passes.
            ConfirmToPayScreen(
                themeColor = themeColor,
                pendingPayment = pendingPayment,
                methodGroup = methodGroups,
                canConfirm = !loading && viewModel.canConfirm(),
                onSelectInstalment = InstalmentSelectHandler(viewModel),
                onSelectMethod = MethodSelectHandler(viewModel),
                onConfirmClick = PayClickHandler(this),
                onAddCreditCard = BackClickHandler(this),
                onStoredValue = CardNumberChangeHandler(viewModel)
            )
        }
        // Bound to viewLifecycleOwner, so the observer is removed with the view. A null result is
        // ignored.
        confirmViewModel.paymentResult.observe(
            viewLifecycleOwner,
            FunctionObserver<PaymentResult?> { pr: PaymentResult? ->
                if (pr == null) return@FunctionObserver
                // The `device` query parameter is parsed from the URL on every result. A null URL
                // passes null to the parser.
                val destinationType = DestinationType.parse(
                    paymentUrl?.let {
                        Uri.parse(
                            it
                        )
                    }?.getQueryParameter("device")
                )
                // App destinations go straight to a result screen, and Success also shows a toast.
                // Other does nothing, and a null message becomes "".
                val navigateToApp = destinationType == DestinationType.App
                if (navigateToApp) {
                    when (pr) {
                        is PaymentResult.Success -> {
                            Toast.makeText(
                                requireContext(),
                                getString(R.string.pay_success),
                                Toast.LENGTH_SHORT
                            ).show()
                            NavigationHelper.navigateToResult(
                                requireActivity(),
                                NavigationAction.PayResultSuccess,
                                pr.message ?: ""
                            )
                        }

                        is PaymentResult.Fail -> {
                            NavigationHelper.navigateToResult(
                                requireActivity(),
                                NavigationAction.PayResultFail,
                                pr.message ?: ""
                            )
                        }

                        is PaymentResult.Timeout -> {
                            NavigationHelper.navigateToResult(
                                requireActivity(),
                                NavigationAction.PayResultTimeout,
                                pr.message ?: ""
                            )
                        }

                        is PaymentResult.Error -> {
                            NavigationHelper.navigateToResult(
                                requireActivity(),
                                NavigationAction.PayResultError,
                                pr.message ?: ""
                            )
                        }

                        is PaymentResult.Other -> {}
                    }
                    return@FunctionObserver
                }
                // MobileWeb sets the callback flag to true; every other non-App destination sets
                // it to false.
                val useCallback =
                    destinationType == DestinationType.MobileWeb
                val listener =
                    PaymentResultCallback(
                        this, useCallback, pr
                    )
                // Non-App destinations show a bottom sheet instead. The success sheet is filled
                // from the result's amount, currency, expiry and trade id.
                when (pr) {
                    is PaymentResult.Success -> {
                        val s = PaymentSuccessSheet()
                        s.currency = pr.currency
                        s.amount = pr.amount
                        s.expiryDisplayDate = pr.expiryDisplayDate
                        s.expiryMillis = pr.expiryMillis
                        s.tradeId = pr.tradeId
                        s.listener = DelegatingAction(listener)
                        // The success sheet is tagged "pay.success"; every other outcome uses the
                        // "pay.fail" tag.
                        BottomSheetUtils.show(s, requireActivity().supportFragmentManager, "pay.success")
                    }

                    // Every result other than success shows the fail sheet.
                    else -> {
                        val f = PaymentFailSheet()
                        f.listener = PaymentFailListener(listener)
                        BottomSheetUtils.show(f, requireActivity().supportFragmentManager, "pay.fail")
                    }
                }
            })
        // The progress layer is visible only for true. False and null both set it to GONE.
        confirmViewModel.progressVisible.observe(
            viewLifecycleOwner,
            FunctionObserver(VisibilityToggleFunction(progressLayer))
        )
        // Each listed WalletErrorInfo maps to one dialog or sheet, and any other value is ignored.
        // The error code appears only in the two system-error messages.
        confirmViewModel.errorResult.observe(
            viewLifecycleOwner,
            FunctionObserver { result: WalletErrorResult<WalletErrorInfo>? ->
                if (result == null) return@FunctionObserver
                val errorInfo = result.info
                val errorCode = result.walletErrorCode
                when (errorInfo) {
                    WalletErrorInfo.PendingStatusSuccess -> {
                        NavigationHelper.showDialog(
                            activity = requireActivity(),
                            message = getString(R.string.pending_status_success_desc),
                            action = getString(R.string.dialog_close),
                            confirm = PendingSuccessAction
                        )
                    }

                    WalletErrorInfo.PendingStatusTimeout -> {
                        NavigationHelper.showDialog(
                            activity = requireActivity(),
                            message = getString(R.string.pending_status_timeout_desc),
                            action = getString(R.string.dialog_close),
                            confirm = PendingTimeoutAction
                        )
                    }

                    // Reuses the payment fail sheet and its "pay.fail" tag, but with a listener
                    // that takes this fragment instead of the result callback.
                    WalletErrorInfo.PendingStatusFail -> {
                        val listener = FailDialogListener(this)
                        val f = PaymentFailSheet()
                        f.listener = listener
                        BottomSheetUtils.show(f, requireActivity().supportFragmentManager, "pay.fail")
                    }

                    WalletErrorInfo.Timeout -> {
                        NavigationHelper.showDialog(
                            activity = requireActivity(),
                            title = getString(R.string.pay_timeout_dialog_title),
                            message = getString(R.string.pay_timeout_dialog_desc),
                            confirm = PayTimeoutAction
                        )
                    }

                    // The message text comes from formatErrorMessage combining the system
                    // description with the result's error code.
                    WalletErrorInfo.SystemFatalError -> {
                        NavigationHelper.showDialog(
                            activity = requireActivity(),
                            message = NavigationHelper.formatErrorMessage(
                                getString(R.string.error_dialog_system_description),
                                errorCode
                            ),
                            confirm = SystemErrorAction
                        )
                    }

                    // Same message as SystemFatalError, but no confirm action is passed.
                    WalletErrorInfo.SystemError -> {
                        NavigationHelper.showDialog(
                            activity = requireActivity(),
                            message = NavigationHelper.formatErrorMessage(
                                getString(R.string.error_dialog_system_description),
                                errorCode
                            )
                        )
                    }

                    // Besides the message, this dialog passes ShowPayErrorAction as its confirm
                    // action.
                    WalletErrorInfo.TransactionExist -> {
                        NavigationHelper.showDialog(
                            activity = requireActivity(),
                            message = getString(R.string.dialog_desc_transaction_exist),
                            confirm = ShowPayErrorAction
                        )
                    }

                    WalletErrorInfo.InvalidNumberOfInstallments -> {
                        NavigationHelper.showDialog(
                            activity = requireActivity(),
                            message = getString(R.string.dialog_desc_invalid_instalment)
                        )
                    }

                    WalletErrorInfo.NumberOfInstallmentsNotSupport -> {
                        NavigationHelper.showDialog(
                            activity = requireActivity(),
                            message = getString(R.string.dialog_desc_incorrect_instalment)
                        )
                    }

                    WalletErrorInfo.MethodNotFound -> {
                        NavigationHelper.showDialog(
                            activity = requireActivity(),
                            message = getString(R.string.dialog_desc_method_not_found)
                        )
                    }

                    // Unlike the two instalment and method dialogs above, this one passes a
                    // confirm handler built from this fragment.
                    WalletErrorInfo.GrantIncorrect -> {
                        NavigationHelper.showDialog(
                            activity = requireActivity(),
                            message = getString(R.string.dialog_desc_grant_incorrect),
                            confirm = FragmentActionHandler(this)
                        )
                    }

                    else -> {}
                }
            })
        // Pushes ConfirmInfoFragment onto the back stack with the message as "param3" and the
        // screen title as "param2".
        confirmViewModel.infoMessage.observe(
            viewLifecycleOwner,
            FunctionObserver { message: String? ->
                if (message == null) return@FunctionObserver
                val activity = requireActivity()
                val f = ConfirmInfoFragment()
                val bundle = bundleOf(
                    "param3" to message,
                    "param2" to getString(R.string.confirm_to_pay_title)
                )
                NavigationHelper.navigateTo(activity, f, bundle, NavigationMode.AddStack)
                // Both values are cleared after navigating. Because a null value returns early, a
                // re-attached observer receiving the latest value does not push the screen again.
                confirmViewModel.passcodeRequired.value = null
                confirmViewModel.infoMessage.value = null
            })
        // Only true navigates; false and null are ignored. The destination key tells
        // PayOfflineFragment it was opened from this screen.
        confirmViewModel.passcodeRequired.observe(
            viewLifecycleOwner,
            FunctionObserver { flag: Boolean? ->
                if (flag != true) return@FunctionObserver
                val activity = requireActivity()
                val f = PayOfflineFragment()
                val bundle = bundleOf(
                    "passcode.destination" to "ConfirmToPay"
                )
                NavigationHelper.navigateTo(activity, f, bundle, NavigationMode.AddStack)
                confirmViewModel.passcodeRequired.value = null
                confirmViewModel.infoMessage.value = null
            })
        // Recolours the whole screen from the activity's instalment status. Color.parseColor
        // throws on a string it cannot parse, such as one without a leading '#'.
        paymentViewModel.instalmentStatus.observe(
            viewLifecycleOwner,
            FunctionObserver { status: InstalmentStatus? ->
                if (status == null) return@FunctionObserver
                // The Compose theme is updated here. The status bar theme is written into the
                // activity view model, so anything observing it there follows the primary colour.
                confirmViewModel.updateThemeColor(status.walletColor)
                val primaryColor = Color.parseColor(status.walletColor.primary)
                paymentViewModel.statusBarTheme.value = WalletStatusBarTheme(primaryColor, false)
                toolbar.background = ColorDrawable(primaryColor)
                val tintList = ColorStateList.valueOf(primaryColor)
                progressView.indeterminateTintList = tintList
                // The status colour comes from the `minor` colour; the background and spinner tint
                // use the primary colour.
                toolbar.setStatusColor(Color.parseColor(status.walletColor.minor))
            })

        // Tokens passed to the TokenUpdaterFunction are forwarded to updateToken on the activity
        // view model.
        CardNumberFormatter.bindViewModel(this, confirmViewModel, TokenUpdaterFunction(paymentViewModel))
        // The returned callback is kept so the onCreate error dialog can disable it before going
        // back.
        backPressedCallback = CardNumberFormatter.addBackPressedCallback(this, null, false)
        CardNumberFormatter.bindNavigateBack(this, NavigateBackListener(this))
        CardNumberFormatter.bindRetry(this, RetryListener(this))

        // Both listeners are registered on the activity's fragment manager and tied to the view
        // lifecycle. Results are delivered only while the view is at least STARTED, and the
        // listeners are removed when it is destroyed.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "get.grant.request",
            viewLifecycleOwner, ShoppingCartResultHandler(this)
        )
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "pay.request",
            viewLifecycleOwner, PayRequestResultListener(this)
        )
    }
}
