package app.quanelor

import android.os.CountDownTimer

/**
 * Mutable holder so a running countdown can be kept and cancelled later.
 */
class CountdownTimerHolder {
    var timer: CountDownTimer? = null
}
