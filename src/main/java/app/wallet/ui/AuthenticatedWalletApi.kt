/*
 * Maps server error codes to dialog and message types, and runs code verification and resends for
 * one user. The repo, access token and user given at construction are bound into every call. The
 * two lookup methods only map codes and do no I/O. Each suspend method builds a new one-shot
 * action object per call and returns its outcome wrapped by IoDispatcher.safeCall.
 */
package app.wallet.ui

import com.garravio.sdk.wallet.GrantResponse
import com.garravio.sdk.wallet.GrantResult
import com.garravio.sdk.wallet.User
import com.garravio.sdk.wallet.IoDispatcher

/**
 * 带认证信息的钱包 API 实现
 *
 * 用于处理需要验证的钱包操作，封装了验证相关的业务逻辑
 *
 * @see VerificationApi
 * @see WalletRepo
 */
class AuthenticatedWalletApi(
    private val repo: WalletRepo,
    private val accessToken: String,
    private val user: User
) : VerificationApi<GrantResponse, SuccessResult> {

    override fun getVerificationStatus(errorCode: String): VerificationResult {
        val status = VerifyCodeStatus.fromErrorCode(errorCode)
        val errorType = ErrorDialogType.fromVerifyCodeStatus(status)
        // Restriction is true only for VerifiedCodeRestricted; the dialog type is derived
        // separately from the same status.
        val restrict = status == VerifyCodeStatus.VerifiedCodeRestricted
        return VerificationResult(errorType, restrict)
    }

    override fun getVerifyError(errorCode: String): VerifyErrorData {
        val verifyErrorCode = VerifyErrorCode.fromErrorCode(errorCode)

        // Channel and type faults map to a fatal system error and a bad user status to its own
        // dialog. A wrong or invalid code gets no dialog, so it is shown through messageType
        // instead. Any other code falls to SystemError.
        val errorType = when (verifyErrorCode) {
            VerifyErrorCode.ChannelIncorrect,
            VerifyErrorCode.ChannelInvalid,
            VerifyErrorCode.TypeIncorrect
            -> ErrorDialogType.SystemFatalError

            VerifyErrorCode.UserStatusIncorrect -> ErrorDialogType.UserStatusIncorrect

            VerifyErrorCode.VerifiedCodeIncorrect,
            VerifyErrorCode.VerifiedCodeInvalid
            -> null

            else -> ErrorDialogType.SystemError
        }

        // Only the two code faults get a message type: VerifiedCodeInvalid gives (null, Invalid),
        // while ChannelInvalid gives (SystemFatalError, null).
        val messageType = when (verifyErrorCode) {
            VerifyErrorCode.VerifiedCodeIncorrect -> ErrorMessageType.Incorrect
            VerifyErrorCode.VerifiedCodeInvalid -> ErrorMessageType.Invalid
            else -> null
        }

        return VerifyErrorData(errorType, messageType)
    }

    override suspend fun verifyCode(verifiedCode: String, target: String): GrantResult<SuccessResult> {
        return IoDispatcher.safeCall {
            // A fresh continuation per attempt, so no state carries over between tries.
            VerifyCodeContinuation(
                repo = repo,
                accessToken = accessToken,
                userUuid = user.uuid,
                verifiedCode = verifiedCode,
                target = target
            ).execute()
        }
    }

    override suspend fun resendCode(target: String): GrantResult<GrantResponse> {
        return IoDispatcher.safeCall {
            SendVerificationsAction(
                repo = repo,
                accessToken = accessToken,
                userUuid = user.uuid,
                target = target
            ).execute()
        }
    }
}
