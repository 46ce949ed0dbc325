/*
 * Error callback that replaces any incoming error with SystemFatalError, keeping only its wallet
 * error code, clears the loading flag, then calls onFailure.
 */
package app.wallet.ui

import com.garravio.sdk.wallet.ApiErrorType

internal class FatalErrorHandler(
    private val viewModel: LoadStateViewModel,
    private val onFailure: () -> Unit,
) : (WalletErrorResult<*>) -> Unit {
    override fun invoke(errorData: WalletErrorResult<*>) {
        viewModel.result.value = WalletErrorResult(ApiErrorType.SystemFatalError, errorData.walletErrorCode)
        viewModel.isLoading.value = false
        onFailure()
    }
}
