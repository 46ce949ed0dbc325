/*
 * Keeps verification-screen state in LiveData and starts resend and verify requests as coroutines
 * in viewModelScope. ResendState and CodeState are built with callbacks into this model, so UI
 * actions on them either update resendStateLive and codeStateLive or launch
 * ResendVerificationCoroutine and VerifyCodeCoroutine, which receive this model cast to base
 * result types. A verify request can only start after setVerifyCode has stored a non-empty code.
 */
package app.wallet.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garravio.sdk.wallet.ResultFlow
import com.garravio.sdk.wallet.ScreenState
import kotlinx.coroutines.launch

class VerificationViewModel<Resend: ResultBase,Verify: ResultBase>(
    val useCase: VerificationApi<Resend,Verify>
): ResultFlow() {
    var pendingValue: Int? = null
    var countdownSeconds: Long? = null

    companion object {
        @JvmStatic
        fun formatDuration(millis:Long): String {
            // Whole seconds are truncated: 65,500 ms gives 65 s and "01:05", 9,999 ms gives "9",
            // and anything under 1,000 ms gives an empty string.
            val seconds = millis / 1000
            val minutes = seconds / 60
            val remainingSeconds = seconds % 60
            return when {
                seconds == 0L -> ""
                minutes > 0 -> "%02d:%02d".format(minutes,remainingSeconds)
                else -> seconds.toString()
            }
        }
    }

    val screenState = MutableLiveData(ScreenState())
    val resendResult = MutableLiveData<Resend?>()
    val verifyResult = MutableLiveData<Verify?>()
    val sending = MutableLiveData<Boolean>()
    /**
     * Its callbacks are bound to this instance, so the UI triggers resends and the no-SMS flag
     * through this state object.
     */
    val resendState = ResendState(
        resend = ::resendVerification,
        noReceiveSms = ::clickNoReceiveSms
    )
    val resendStateLive = MutableLiveData(resendState)
    /**
     * The update callback stores typed digits, and verify sends whatever code was last stored.
     */
    private val codeState = CodeState(
        update = ::setVerifyCode,
        verify = ::verifyVerificationCode
    )
    val codeStateLive = MutableLiveData(codeState)
    val events = MutableLiveData<WalletErrorResult<ErrorDialogType>>()

    private fun resendVerification(type: String = VerificationType.SMS.value) {
        viewModelScope.launch {
            @Suppress("UNCHECKED_CAST")
            ResendVerificationCoroutine(this@VerificationViewModel as VerifyViewModel<ResultBase, ResultBase>, type)()
        }
    }

    /** Has a code sent to the member by SMS. */
    fun requestSmsCode() = resendVerification(VerificationType.SMS.value)

    private fun clickNoReceiveSms() {
        // Falls back to the initial resendState if the LiveData holds null, then copies it with
        // the flag set, keeping the other fields.
        resendStateLive.value = (resendStateLive.value ?: resendState).copy(noReceiveSmsClicked = true)
    }

    private fun setVerifyCode(code: String) {
        // Replaces only the code and keeps the rest of the current CodeState, falling back to the
        // initial one when null.
        codeStateLive.value = (codeStateLive.value ?: codeState).copy(code = code)
    }

    // Only sends a request when a code has been entered
    private fun verifyVerificationCode(type: String = VerificationType.SMS.value) {
        // The code is whatever setVerifyCode last stored in codeStateLive through CodeState's
        // update callback.
        val code = codeStateLive.value?.code
        if (!code.isNullOrEmpty()) {
            viewModelScope.launch {
                @Suppress("UNCHECKED_CAST")
                VerifyCodeCoroutine(this@VerificationViewModel as VerificationViewModel<ResultBase, ResultBase>, code, type)()
            }
        }
    }
}

internal typealias VerifyViewModel<Resend, Verify> = VerificationViewModel<Resend, Verify>
