package composeconfig

import android.os.Build

/** Whether Compose content can be shown: Compose runs from Android 5.0 (API 21) on. */
object ComposeSupport {
    fun isAvailable() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
}
