/*
 * Serves wallet login verification: resend and verify run inside withIo through repository
 * helpers, always with the token and login intent fixed at construction. The two lookup methods
 * turn server error codes into UI error types, a dialog plus an inline message for verify errors
 * and a dialog plus a restriction flag for status codes.
 */
package app.wallet.ui

import com.garravio.sdk.wallet.LoginIntentData
import com.garravio.sdk.wallet.LoginResponse
import com.garravio.sdk.wallet.withIo

/**
 * Delegates wallet verification operations to repository-backed helpers.
 */
class WalletVerifier(
  private val repo: WalletRepo,
  private val multipassToken: String,
  private val loginIntentId: String
) : VerificationApi<LoginIntentData, LoginResponse> {
  // Resends with the token given at construction, not the argument.
  override suspend fun resendCode(multipassToken: String) = withIo {
    // Builds the helper and invokes it at once through the trailing call.
    ResendCodeBlock(
      repo = repo,
      multipassToken = this@WalletVerifier.multipassToken
    )()
  }

  // Verifies with the login intent given at construction, not the argument.
  override suspend fun verifyCode(code: String, loginIntentId: String) = withIo {
    VerifyCodeBlock(
      repo = repo,
      code = code,
      loginIntentId = this@WalletVerifier.loginIntentId
    )()
  }

  override fun getVerifyError(errorCode: String): VerifyErrorData {
    // Matches enum names ignoring case, so "verifiedcodeincorrect" finds VerifiedCodeIncorrect;
    // unknown text falls back to SystemError.
    val value = VerifyErrorCode.values().find { it.name.equals(errorCode, ignoreCase = true) }
      ?: VerifyErrorCode.SystemError

    // Incorrect and invalid codes get only an inline message; ConsecutiveLoginAttemptFail gets
    // UserVerifyFail, and every other value gets SystemFatalError.
    val errorDialogType = when (value) {
      VerifyErrorCode.ConsecutiveLoginAttemptFail -> ErrorDialogType.UserVerifyFail
      VerifyErrorCode.VerifiedCodeIncorrect,
      VerifyErrorCode.VerifiedCodeInvalid -> null

      else -> ErrorDialogType.SystemFatalError
    }

    val errorMessageType = when (value) {
      VerifyErrorCode.VerifiedCodeIncorrect -> ErrorMessageType.Incorrect
      VerifyErrorCode.VerifiedCodeInvalid -> ErrorMessageType.Invalid
      else -> null
    }

    return VerifyErrorData(
      errorDialogType,
      errorMessageType,
    )
  }

  override fun getVerificationStatus(errorCode: String): VerificationResult {
    val verifyResult = VerificationStatusCode.fromCode(errorCode)

    val errorType = when (verifyResult) {
      VerificationStatusCode.VerifiedCodeRestricted -> ErrorDialogType.Restricted
      VerificationStatusCode.VerifiedCodeTempRestricted -> ErrorDialogType.TempRestricted
      else -> ErrorDialogType.SystemError
    }

    // isRestricted is true only for VerifiedCodeRestricted; TempRestricted gets its own dialog
    // type but false.
    return VerificationResult(
      errorType = errorType,
      isRestricted = verifyResult == VerificationStatusCode.VerifiedCodeRestricted,
    )
  }
}
