package app.quanelor

import android.os.CountDownTimer

/**
 * Mutable holder so a running countdown can be kept and cancelled later.
 */
class CountdownTimerHolder {
    var countDownTimer: CountDownTimer? = null

    /** Replaces the running countdown with a new one that reports each second to [tick] and its end to [finish]. */
    fun startCountdown(tick: (String) -> Unit, finish: () -> Unit) {
        countDownTimer?.cancel()
        countDownTimer = VerifyCodeCountDownTimer(finish, tick).start()
    }
}
