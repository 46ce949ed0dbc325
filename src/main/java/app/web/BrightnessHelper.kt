package app.web

import android.app.Activity

/** Sets the screen brightness of [activity]'s window (0 to 1; a negative value hands it back to the system setting). */
class BrightnessHelper(private val activity: Activity) {
    fun setBrightness(brightness: Float) {
        val window = activity.window
        window.attributes = window.attributes.apply { screenBrightness = brightness }
    }
}
