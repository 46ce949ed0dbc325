package walletui

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentResultListener
import app.wallet.ui.NavigationHelper
import com.garravio.sdk.wallet.ConfirmToPayFragment
import com.garravio.sdk.wallet.NavigationAction
import com.garravio.sdk.wallet.PaymentResult

/** A finished payment's result once its sheet closes: hands the result back and closes the wallet. */
internal class PaymentResultCallback(
    private val fragment: Fragment,
    private val useCallback: Boolean,
    private val result: PaymentResult,
) : () -> Unit {
    override fun invoke() {
        val action = when (result) {
            is PaymentResult.Success -> NavigationAction.PayResultSuccess
            is PaymentResult.Fail -> NavigationAction.PayResultFail
            is PaymentResult.Timeout -> NavigationAction.PayResultTimeout
            else -> NavigationAction.PayResultError
        }
        val activity = fragment.activity ?: return
        if (useCallback) NavigationHelper.navigateToResult(activity, action, result.message ?: "")
        else NavigationHelper.closeWallet(activity, action)
    }
}

/** The fail sheet's close: passes on to the payment result callback. */
internal class PaymentFailListener(private val callback: () -> Unit) : () -> Unit {
    override fun invoke() = callback()
}

/** A "navigate back" result from a sheet: leaves this screen as the back key would. */
internal class NavigateBackListener(private val fragment: ConfirmToPayFragment) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) =
        fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
}

/** A "retry" result from a sheet: looks the pending payment up again. */
internal class RetryListener(private val fragment: ConfirmToPayFragment) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) = fragment.confirmViewModel.refresh()
}
