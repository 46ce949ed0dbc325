/*
 * Forwards a click to onThrottledClick only when more than a second has passed since the same
 * view's previous click.
 */
package app.util

import android.os.SystemClock
import android.view.View
import java.util.HashMap

abstract class ClickThrottleListener : View.OnClickListener {

    private val intervalMillis: Long = 1000L
    private val lastClickTimes = HashMap<View, Long>()

    final override fun onClick(v: View) {
        val lastClickTime = lastClickTimes[v]
        val currentClickTime = SystemClock.uptimeMillis()
        // Stored even for dropped clicks, so taps at 0, 500 and 1000 ms fire once.
        lastClickTimes[v] = currentClickTime
        if (lastClickTime == null || currentClickTime - lastClickTime > intervalMillis) {
            onThrottledClick(v)
        }
    }

    abstract fun onThrottledClick(v: View)

}
