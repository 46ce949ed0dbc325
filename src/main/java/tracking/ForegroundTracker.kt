package tracking

import android.app.Application

/** Tracks whether one of the app's activities is resumed, i.e. the app is in the foreground. */
object ForegroundTracker {
    @Volatile
    var isForeground = false
        private set
    var application: Application? = null
        private set

    fun resume(application: Application) {
        this.application = application
        isForeground = true
    }

    fun pause() {
        isForeground = false
    }
}
