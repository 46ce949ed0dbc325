/*
 * Resends a verification code to an email and updates the view model from the result. The sending
 * flag is raised before the call and lowered on every outcome. Error outcomes also post an event
 * and set whether resend stays enabled.
 */
package app.wallet.ui

import com.garravio.sdk.wallet.ResultFlow

class ResendVerificationCoroutine(
    private val viewModel: VerifyViewModel<ResultBase, ResultBase>,
    private val email: String,
) {
    suspend operator fun invoke() {
        // Set before the request so the flag covers the whole call.
        viewModel.sending.value = true
        val referenceValue = viewModel.useCase.resendCode(email)

        ResultFlow.handle(
            viewModel = viewModel,
            result = referenceValue,
            errorAction = { errorData: WalletErrorResult<*> ->
                val errorCodeStr = (errorData.info as ErrorEnvelope).error.code
                val verificationError = viewModel.useCase.getVerificationStatus(errorCodeStr)
                val currentState = (viewModel.resendStateLive.value ?: viewModel.resendState)!!
                viewModel.events.value = WalletErrorResult(verificationError.errorType, errorData.walletErrorCode)
                viewModel.resendStateLive.value = currentState.copy(resendEnabled = !verificationError.isRestricted)
                viewModel.sending.value = false
            },
            systemError = { errorData: WalletErrorResult<*> ->
                val currentState = (viewModel.resendStateLive.value ?: viewModel.resendState)!!
                viewModel.events.value = WalletErrorResult(ErrorDialogType.SystemError, errorData.walletErrorCode)
                viewModel.resendStateLive.value = currentState.copy(resendEnabled = false)
                viewModel.sending.value = false
            },
            failedCallBack = {
                viewModel.sending.value = false
            },
            success = { data: ResultBase ->
                viewModel.resendResult.value = data
                viewModel.sending.value = false
            },
        )
    }
}
