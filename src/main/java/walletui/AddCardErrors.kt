package walletui

import app.wallet.ui.WalletErrorResult
import app.wallet.ui.WalletViewModel
import com.garravio.sdk.wallet.ApiErrorType

typealias AddCreditCardBottomSheetViewModel = WalletViewModel

/** A card entry request that got no answer: loading stops and the call counts as failed. */
class ErrorHandler(private val viewModel: WalletViewModel, private val onComplete: () -> Unit) : (Exception) -> Unit {
    override fun invoke(exception: Exception) {
        viewModel.result.value = WalletErrorResult(ApiErrorType.SystemFatalError, null)
        viewModel.isLoading.value = false
        onComplete()
    }
}
