package screen

import android.app.Activity

/** The activity window's settings that a screen showing a code to scan changes. */
class ActivityWindowHelper(private val activity: Activity) {
    /** Sets the window's screen brightness (0 dark to 1 full), so a shown code scans well. */
    fun dim(level: Float) {
        val window = activity.window
        window.attributes = window.attributes.apply { screenBrightness = level }
    }
}
