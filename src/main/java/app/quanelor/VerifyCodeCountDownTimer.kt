/*
 * Counts down 30 seconds (60000 / 2 ms) in one-second ticks, sending the whole seconds left as
 * text to tickCallback and calling finishCallback at the end.
 */
package app.quanelor

import android.os.CountDownTimer

internal class VerifyCodeCountDownTimer(
    private val finishCallback: () -> Unit,
    private val tickCallback: (String) -> Unit
) : CountDownTimer(60000 / 2, 1000) {

    override fun onFinish() = finishCallback()

    override fun onTick(millisUntilFinished: Long) {
        // Integer division drops the fraction, so 29500 ms left gives "29".
        tickCallback(
            (millisUntilFinished / 1000).toString()
        )
    }
}
