package util

import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Crash reporting through Crashlytics. Enabled when the default Firebase app has the Crashlytics
 * component; the keys and user id set are also kept here, so they are there without it.
 */
class CrashlyticsHelper private constructor() {
    val isEnabled: Boolean get() = firebase() != null

    private val reporter = Reporter()

    fun crashlytics(): Reporter = reporter

    fun getCrashlytics(): Reporter = reporter

    /** Adds [message] to the breadcrumbs of the next crash report. */
    fun log(message: () -> String) {
        firebase()?.log(message())
    }

    inner class Reporter {
        val customKeys = HashMap<String, String>()
        var userId: String? = null
            private set

        fun setCustomKey(key: String, value: Any) {
            customKeys[key] = value.toString()
            firebase()?.setCustomKey(key, value.toString())
        }

        fun setUserId(id: String) {
            userId = id
            firebase()?.setUserId(id)
        }

        fun recordException(throwable: Throwable) {
            firebase()?.recordException(throwable)
        }
    }

    /** Crashlytics of the default Firebase app, or null when there is no such app or component. */
    private fun firebase(): FirebaseCrashlytics? = try {
        FirebaseApp.getInstance().get(FirebaseCrashlytics::class.java)
    } catch (e: IllegalStateException) {
        null
    }

    companion object {
        private val instance = CrashlyticsHelper()
        @JvmStatic fun getInstance(): CrashlyticsHelper = instance
    }
}
