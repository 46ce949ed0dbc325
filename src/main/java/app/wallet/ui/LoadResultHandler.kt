/*
 * Maps the API error code to an ApiErrorType and publishes it with the wallet error code, or null
 * if unmapped, then ends loading and calls onComplete.
 */
package app.wallet.ui

import com.garravio.sdk.wallet.ApiErrorType

internal class LoadResultHandler(
    private val viewModel: LoadStateViewModel,
    private val mapper: (String) -> ApiErrorType?,
    private val onComplete: () -> Unit,
) : (WalletErrorResult<*>) -> Unit {
    override fun invoke(errorData: WalletErrorResult<*>) {
        // Throws ClassCastException when info is not an ApiErrorInfo.
        val mapped = mapper((errorData.info as ApiErrorInfo).error.code)
        viewModel.result.value = mapped?.let { WalletErrorResult(it, errorData.walletErrorCode) }
        viewModel.isLoading.value = false
        onComplete()
    }
}
