package util

import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback

/** Screen set-up helpers. */
object ActivityHelper {
    /** Lets [callback] handle the back key while [activity] is alive. */
    @JvmStatic
    fun register(activity: ComponentActivity, callback: OnBackPressedCallback) =
        activity.onBackPressedDispatcher.addCallback(activity, callback)
}
