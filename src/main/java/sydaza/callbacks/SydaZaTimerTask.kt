/*
 * Posts the fragment's countdown runnable to its handler, so each tick runs on the handler's
 * thread, not the timer's.
 */
package sydaza.callbacks

import com.torlanix.module.promotion.ui.v3.SydaZaFragment

import java.util.TimerTask

class SydaZaTimerTask(
    val fragment: SydaZaFragment
) : TimerTask() {
    override fun run() {
        fragment.mHandler.post(fragment.mCountdownRunnable)
    }
}
