package util

import androidx.activity.ComponentActivity
import app.navigation2.BackPressCallback
import app.util.registerBackCallback

/** Hands each back press on [activity] to [onBack], which may pass it on through the callback. */
object BackPressHelper {
    fun registerBackCallback(activity: ComponentActivity, onBack: (BackPressCallback) -> Any?) {
        activity.registerBackCallback { onBack(this) }
    }
}
