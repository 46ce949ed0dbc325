/*
 * Requests a grant for the entered passcode on the IO dispatcher and routes the outcome through
 * ResultFlow into the view model's live fields. Each failure path resets state to Ready and clears
 * the input so the user can retry. Only success sets Done and publishes the grant together with
 * the passcode.
 */
package app.wallet.ui

import com.garravio.sdk.wallet.ErrorInfo
import com.garravio.sdk.wallet.GrantResponse
import com.garravio.sdk.wallet.IoDispatcher
import com.garravio.sdk.wallet.ResultFlow

class GetGrantCoroutine(
    private val viewModel: PasscodeEnterViewModel,
    private val pass: String,
) {
    suspend operator fun invoke() {
        val repo = viewModel.repo
        val userId = viewModel.userId
        // Prefers the live user over the stored one, and throws if both are null.
        val userUuid = (viewModel.userLive.value ?: viewModel.user)!!.uuid
        // The passcode is sent with both the user id and the user's uuid.
        val referenceValue = IoDispatcher.execute {
            repo.getGrantRequest(userId, userUuid, pass)
        }

        ResultFlow.handle(
            viewModel = viewModel,
            result = referenceValue,
            errorAction = { errorData: WalletErrorResult<*> ->
                val errorCodeStr = (errorData.info as ErrorEnvelope).error.code
                val mayBeErrorCode = enumValues<CmsIxroRixFooterViewHolder>().find {
                    // Matches the server code to an enum name ignoring case, so
                    // "passcoderestricted" selects PasscodeRestricted. A code that matches no name
                    // falls back to SystemError.
                    it.name.equals(errorCodeStr, ignoreCase = true)
                } ?: CmsIxroRixFooterViewHolder.SystemError
                val errorType = when (mayBeErrorCode) {
                    // Only these three codes keep a specific type. Any other matched member,
                    // SystemError included, maps to PasscodeErrorType.SystemError.
                    CmsIxroRixFooterViewHolder.UserStatusIncorrect -> PasscodeErrorType.UserStatusIncorrect
                    CmsIxroRixFooterViewHolder.PasscodeRestricted -> PasscodeErrorType.PasscodeRestricted
                    CmsIxroRixFooterViewHolder.UserPasscodeIncorrect -> PasscodeErrorType.UserPasscodeIncorrect
                    else -> PasscodeErrorType.SystemError
                }
                viewModel.errorLive.value = WalletErrorResult(errorType, errorData.walletErrorCode)
                viewModel.state.value = PasscodeEnterViewModel.State.Ready
                viewModel.input.value = ""
                viewModel.errorInfo.value = errorData.info.error.info as? ErrorInfo
            },
            systemError = { errorData: WalletErrorResult<*> ->
                val errorType = PasscodeErrorType.SystemError
                viewModel.errorLive.value = WalletErrorResult(errorType, errorData.walletErrorCode)
                viewModel.state.value = PasscodeEnterViewModel.State.Ready
                viewModel.input.value = ""
            },
            failedCallBack = {
                viewModel.state.value = PasscodeEnterViewModel.State.Ready
                viewModel.input.value = ""
            },
            success = { grant: GrantResponse ->
                viewModel.successData.value = EnterSuccessData(grant.grant, pass)
                viewModel.state.value = PasscodeEnterViewModel.State.Done
            },
        )
    }
}
