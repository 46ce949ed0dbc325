package launch

import android.app.Activity

/**
 * Setup a screen runs once it is laid out. Type 0 refreshes the screen's options menu, which its
 * fragment may have changed while being set up.
 */
class DeferredSetupTask(private val activity: Activity, private val type: Int) : Runnable {
    override fun run() {
        if (activity.isFinishing) return
        when (type) {
            0 -> activity.invalidateOptionsMenu()
        }
    }
}
