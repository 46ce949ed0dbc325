package walletui

import app.wallet.ui.ErrorDialogType
import app.wallet.ui.ErrorMessageType
import app.wallet.ui.SendForgetVerificationsAction
import app.wallet.ui.SendVerificationsAction
import app.wallet.ui.SuccessResult
import app.wallet.ui.VerificationApi
import app.wallet.ui.VerificationResult
import app.wallet.ui.VerificationStatusCode
import app.wallet.ui.VerifyErrorCode
import app.wallet.ui.VerifyErrorData
import app.wallet.ui.WalletRepo
import com.garravio.sdk.wallet.GrantResponse
import com.garravio.sdk.wallet.GrantResult
import com.garravio.sdk.wallet.User
import com.garravio.sdk.wallet.withIo

/**
 * The forgotten passcode's verification: the server sends a code to the wallet user's phone
 * ([resendCode], by the way named), and the code entered back gets a grant ([verifyCode]) with
 * which a new passcode is set.
 */
class PasscodeUseCase(
    private val repo: WalletRepo,
    private val accessToken: String?,
    private val user: User?,
) : VerificationApi<SuccessResult, GrantResponse> {
    override suspend fun resendCode(type: String): GrantResult<SuccessResult> =
        when (val result = withIo { SendForgetVerificationsAction(repo, accessToken.orEmpty(), user?.uuid.orEmpty(), type)() }) {
            is GrantResult.Success -> GrantResult.Success(SuccessResult())
            is GrantResult.ApiError -> result
            is GrantResult.SystemError -> result
            is GrantResult.Failure -> result
        }

    override suspend fun verifyCode(code: String, type: String): GrantResult<GrantResponse> =
        withIo { SendVerificationsAction(repo, accessToken.orEmpty(), user?.uuid.orEmpty(), code)() }

    /** A wrong or expired code is told under the field; a user who may not reset gets its dialog, any other error the system's. */
    override fun getVerifyError(errorCode: String): VerifyErrorData = when (VerifyErrorCode.fromErrorCode(errorCode)) {
        VerifyErrorCode.VerifiedCodeIncorrect -> VerifyErrorData(null, ErrorMessageType.Incorrect)
        VerifyErrorCode.VerifiedCodeInvalid -> VerifyErrorData(null, ErrorMessageType.Invalid)
        VerifyErrorCode.UserStatusIncorrect -> VerifyErrorData(ErrorDialogType.UserStatusIncorrect, null)
        else -> VerifyErrorData(ErrorDialogType.SystemError, null)
    }

    override fun getVerificationStatus(errorCode: String): VerificationResult = when (VerificationStatusCode.fromCode(errorCode)) {
        VerificationStatusCode.VerifiedCodeRestricted -> VerificationResult(ErrorDialogType.Restricted, true)
        VerificationStatusCode.VerifiedCodeTempRestricted -> VerificationResult(ErrorDialogType.TempRestricted, false)
        else -> VerificationResult(ErrorDialogType.SystemError, false)
    }
}
