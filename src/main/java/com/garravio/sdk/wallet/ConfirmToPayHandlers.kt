package com.garravio.sdk.wallet

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.viewModelScope
import app.wallet.ui.NavigationHelper
import app.wallet.ui.NavigationMode
import app.wallet.ui.PaymentTypeState
import app.wallet.ui.VerificationViewModel
import kotlinx.coroutines.launch
import walletui.showDialog

internal class InstalmentSelectHandler(private val viewModel: GrantViewModel) : (BackInStockBinding) -> Unit {
    override fun invoke(instalment: BackInStockBinding) = viewModel.selectInstalment(instalment)
}

internal class MethodSelectHandler(private val viewModel: GrantViewModel) : (PaymentTypeState) -> Unit {
    override fun invoke(method: PaymentTypeState) = viewModel.selectMethod(method)
}

/** The confirm button: asks for the passcode, whose grant then pays. */
internal class PayClickHandler(private val fragment: ConfirmToPayFragment) : () -> Unit {
    override fun invoke() {
        fragment.confirmViewModel.passcodeRequired.value = true
    }
}

/** The add-card entry: goes to the payment method management screen, back here afterwards. */
internal class BackClickHandler(private val fragment: ConfirmToPayFragment) : () -> Unit {
    override fun invoke() = NavigationHelper.navigateTo(fragment.requireActivity(), ManageFragment(), null, NavigationMode.AddStack)
}

/** The stored-value card's action: picks that card (by id) as the payment method. */
internal class CardNumberChangeHandler(private val viewModel: GrantViewModel) : (String) -> Unit {
    override fun invoke(id: String) = viewModel.selectStoredValue(id)
}

/** The fail sheet after a failed pending payment: looks the payment up again. */
internal class FailDialogListener(private val fragment: ConfirmToPayFragment) : () -> Unit {
    override fun invoke() = fragment.confirmViewModel.refresh()
}

internal object PendingSuccessAction : (FragmentActivity) -> Unit {
    override fun invoke(activity: FragmentActivity) = NavigationHelper.closeWallet(activity, NavigationAction.PayResultSuccess)
}

internal object PendingTimeoutAction : (FragmentActivity) -> Unit {
    override fun invoke(activity: FragmentActivity) = NavigationHelper.closeWallet(activity, NavigationAction.PayResultTimeout)
}

internal object PayTimeoutAction : (FragmentActivity) -> Unit {
    override fun invoke(activity: FragmentActivity) = NavigationHelper.closeWallet(activity, NavigationAction.PayResultTimeout)
}

internal object SystemErrorAction : (FragmentActivity) -> Unit {
    override fun invoke(activity: FragmentActivity) = NavigationHelper.closeWallet(activity, NavigationAction.SystemError)
}

/** Result of a payment method flow opened from this screen ("pay.request"): reloads the methods. */
internal class PayRequestResultListener(private val fragment: ConfirmToPayFragment) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) = fragment.confirmViewModel.refresh()
}

/** Where the payment was started from, by the payment URL's "device" parameter. */
enum class DestinationType {
    App, MobileWeb, Web;

    companion object {
        fun parse(value: String?): DestinationType = entries.firstOrNull { it.name.equals(value, ignoreCase = true) } ?: Web
    }
}

/** Wiring of the confirm-to-pay fragment to its view models, the back key and the sheets' results. */
internal object CardNumberFormatter {
    fun format(prefix: String?, suffix: String?): String = "${prefix.orEmpty()} **** ${suffix.orEmpty()}".trim()

    fun bindViewModel(fragment: Fragment, viewModel: GrantViewModel, onToken: (String) -> Unit) =
        viewModel.newToken.observe(fragment.viewLifecycleOwner) { if (it != null) onToken(it) }

    /** Back asks before leaving the wallet ([popFirst]: pops this screen when something is under it). */
    fun addBackPressedCallback(fragment: Fragment, onBack: (() -> Unit)?, popFirst: Boolean): OnBackPressedCallback {
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val activity = fragment.requireActivity()
                when {
                    onBack != null -> onBack()
                    popFirst && activity.supportFragmentManager.backStackEntryCount > 0 -> activity.supportFragmentManager.popBackStack()
                    else -> activity.showDialog(NavigationAction.Cancel)
                }
            }
        }
        fragment.requireActivity().onBackPressedDispatcher.addCallback(fragment.viewLifecycleOwner, callback)
        return callback
    }

    fun setup(fragment: Fragment, onBack: (() -> Unit)?, popFirst: Boolean) = addBackPressedCallback(fragment, onBack, popFirst)

    /** Hands [onToken] the access token of each login the verify screen's [viewModel] completes. */
    fun bind(fragment: Fragment, viewModel: VerificationViewModel<*, *>, onToken: (String) -> Unit) =
        viewModel.verifyResult.observe(fragment.viewLifecycleOwner) { result -> (result as? LoginResponse)?.accessToken?.let(onToken) }

    const val NAVIGATE_BACK = "wallet.navigate.back"
    const val RETRY = "wallet.retry"

    fun bindNavigateBack(fragment: Fragment, listener: FragmentResultListener) =
        fragment.requireActivity().supportFragmentManager.setFragmentResultListener(NAVIGATE_BACK, fragment.viewLifecycleOwner, listener)

    fun bindRetry(fragment: Fragment, listener: FragmentResultListener) =
        fragment.requireActivity().supportFragmentManager.setFragmentResultListener(RETRY, fragment.viewLifecycleOwner, listener)

    /** Runs [onClose] when a page above asks to go back ([NAVIGATE_BACK]). */
    fun setOnCloseListener(fragment: Fragment, onClose: () -> Unit) = bindNavigateBack(fragment) { _, _ -> onClose() }

    /** Runs [onResult] when a payment method page opened from this one is done ("pay.request"). */
    fun setOnResultListener(fragment: Fragment, onResult: () -> Unit) =
        fragment.requireActivity().supportFragmentManager.setFragmentResultListener("pay.request", fragment.viewLifecycleOwner) { _, _ -> onResult() }
}

/** The passcode screen's grant ("get.grant.result"): pays the pending payment with it. */
internal class GrantResultHandler(private val fragment: ConfirmToPayFragment) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        val grant = result.getString("get.grant.result") ?: return
        val viewModel = fragment.confirmViewModel
        viewModel.viewModelScope.launch { GrantCodeTask(viewModel, grant).grantCode() }
    }
}
