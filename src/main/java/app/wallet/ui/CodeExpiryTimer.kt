/*
 * Counts down a pay code's lifetime in one-second ticks and copies the progress into the view
 * model's payCodeLive. Each tick copies the current pay code state, or initialPayCode when there
 * is none, with new countdown fields. When the timer finishes it clears the code, drops the view
 * model's timer reference, posts a CodeExpired error, then calls handleCodeExpired.
 */
package app.wallet.ui

import android.os.CountDownTimer
import com.garravio.sdk.wallet.PayCodeErrorType
import com.garravio.sdk.wallet.WalletViewModel

internal class CodeExpiryTimer(
    private val durationMillis: Long,
    private val viewModel: WalletViewModel,
) : CountDownTimer(durationMillis, 1_000L) {
    override fun onFinish() {
        // Throws NullPointerException if both the current and the initial pay code states are
        // null.
        val currentState = (viewModel.payCodeState.value ?: viewModel.initialPayCode)!!
        viewModel.payCodeLive.value =
            currentState.copy(
                code = "",
                errorText = null,
                countdownText = null,
                timerRunning = false,
            )
        viewModel.codeTimer = null
        viewModel.errorResult.value = WalletErrorResult(PayCodeErrorType.CodeExpired, null)
        viewModel.handleCodeExpired()
    }

    override fun onTick(millisUntilFinished: Long) {
        val currentState = (viewModel.payCodeState.value ?: viewModel.initialPayCode)!!
        val elapsedMillis = durationMillis - millisUntilFinished
        val liveData = viewModel.payCodeLive
        // The countdown is shown only once the first five seconds have passed.
        if (elapsedMillis > 5_000L) {
            // Despite its name this holds the whole seconds remaining: 75_500 ms left gives 75,
            // shown as "01:15"; 42 s left shows "42"; under one second shows no text.
            val elapsedSeconds = millisUntilFinished / 1_000L
            val minutes = elapsedSeconds / 60L
            val seconds = elapsedSeconds % 60L
            val countdownText =
                when {
                    elapsedSeconds == 0L -> null
                    minutes > 0L -> String.format("%02d:%02d", minutes, seconds)
                    else -> elapsedSeconds.toString()
                }
            liveData.value = currentState.copy(countdownText = countdownText, timerRunning = true)
        } else {
            liveData.value = currentState.copy(countdownText = null, timerRunning = false)
        }
    }
}
