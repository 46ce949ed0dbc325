package countdown

import android.os.Handler
import android.os.Looper
import java.lang.ref.WeakReference

/**
 * One shared one-second clock for a list's countdowns: ticks every registered listener on the main
 * thread while any is registered; listeners are held weakly and dropped once collected.
 */
class CountdownManager {
    private val listeners = mutableListOf<WeakReference<CountdownListener>>()
    private val handler = Handler(Looper.getMainLooper())
    private val tick = object : Runnable {
        override fun run() {
            val now = System.currentTimeMillis()
            listeners.removeAll { it.get() == null }
            listeners.toList().forEach { it.get()?.onCountdownTick(now) }
            if (listeners.isNotEmpty()) handler.postDelayed(this, 1000L)
        }
    }

    fun register(listener: WeakReference<CountdownListener>) {
        if (listeners.any { it === listener }) return
        listeners.add(listener)
        if (listeners.size == 1) handler.postDelayed(tick, 1000L)
    }

    fun unregister(listener: WeakReference<CountdownListener>) {
        listeners.removeAll { it === listener }
        if (listeners.isEmpty()) handler.removeCallbacks(tick)
    }
}
