package app.wallet.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import com.garravio.sdk.wallet.LoginIntentRequest
import com.garravio.sdk.wallet.LoginIntentSubmitRequest
import com.garravio.sdk.wallet.ResultFlow

/** The resend part of a verify screen: its actions, whether resending is allowed and the countdown text until it is. */
data class ResendState(
    val resend: () -> Unit = {},
    val noReceiveSms: () -> Unit = {},
    val noReceiveSmsClicked: Boolean = false,
    val resendEnabled: Boolean = true,
    val time: String = "",
)

/** The code field of a verify screen: the code typed so far, its actions and the message under it. */
data class CodeState(
    val update: (String) -> Unit = {},
    val verify: () -> Unit = {},
    val code: String = "",
    val errorMessage: ErrorMessageType? = null,
)

/** How a verification code is sent; [value] is the server's name for it. */
enum class VerificationType(val value: String) { SMS("SMS"), Voice("Voice") }

/** The server's error codes for a code sent or entered, matched by name ignoring case. */
enum class VerifyErrorCode {
    ConsecutiveLoginAttemptFail, VerifiedCodeIncorrect, VerifiedCodeInvalid, ChannelIncorrect, ChannelInvalid,
    TypeIncorrect, UserStatusIncorrect, SystemError;

    companion object {
        fun fromErrorCode(code: String?): VerifyErrorCode = entries.firstOrNull { it.name.equals(code, true) } ?: SystemError
    }
}

/** The server's error codes for sending a code: the user may not get codes for now, or at all. */
enum class VerificationStatusCode {
    VerifiedCodeRestricted, VerifiedCodeTempRestricted, SystemError;

    companion object {
        fun fromCode(code: String?): VerificationStatusCode = entries.firstOrNull { it.name.equals(code, true) } ?: SystemError

        fun fromErrorCode(code: String?): VerificationStatusCode = fromCode(code)
    }
}

typealias VerifyCodeStatus = VerificationStatusCode

/** Which dialog a refused code sending shows, and whether the user may not ask again. */
data class VerificationResult(val errorType: ErrorDialogType, val isRestricted: Boolean)

/** The view model store of a fragment's activity. */
class FragmentOwnerProducer(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}

/** Starts a login intent for the member of [multipassToken]; the server sends a code to the member's phone. */
class ResendCodeBlock(private val repo: WalletRepo, private val multipassToken: String) {
    suspend operator fun invoke() = repo.api.walletApi2.startLoginIntent(LoginIntentRequest(multipassToken))
}

/** Logs in through login intent [loginIntentId] with the [code] the member received. */
class VerifyCodeBlock(private val repo: WalletRepo, private val code: String, private val loginIntentId: String) {
    suspend operator fun invoke() = repo.api.walletApi2.submitLoginIntent(loginIntentId, LoginIntentSubmitRequest(code))
}

/**
 * Verifies the entered [code]: the answer goes to verifyResult; a wrong or expired code shows its
 * message under the field, any other refusal its dialog.
 */
internal class VerifyCodeCoroutine(
    private val viewModel: VerificationViewModel<ResultBase, ResultBase>,
    private val code: String,
    private val type: String,
) {
    suspend operator fun invoke() {
        viewModel.sending.value = true
        ResultFlow.handle(
            viewModel = viewModel,
            result = viewModel.useCase.verifyCode(code, type),
            errorAction = { errorData: WalletErrorResult<*> ->
                val error = viewModel.useCase.getVerifyError((errorData.info as ErrorEnvelope).error.code)
                error.errorDialogType?.let { viewModel.events.value = WalletErrorResult(it, errorData.walletErrorCode) }
                viewModel.codeStateLive.value = viewModel.codeStateLive.value?.copy(errorMessage = error.errorMessageType)
            },
            systemError = { errorData: WalletErrorResult<*> ->
                viewModel.events.value = WalletErrorResult(ErrorDialogType.SystemError, errorData.walletErrorCode)
            },
            failedCallBack = { viewModel.events.value = WalletErrorResult(ErrorDialogType.SystemError, null) },
            success = { data: ResultBase -> viewModel.verifyResult.value = data },
        )
        viewModel.sending.value = false
    }
}
