package app.dialog

import android.app.Activity

/** An action of the action bar's home button on [activity]; [type] picks it: [CLOSE] closes the activity. */
class ActivityCallback(private val activity: Activity, private val type: Int) : () -> Unit {
    override fun invoke() {
        when (type) {
            CLOSE -> activity.finish()
        }
    }

    companion object {
        const val CLOSE = 2
    }
}
