package firstrun

import com.torlanix.base.config.AppConfig2

/** Records the app's first run; [isFirstRun] is true only for the process that ran first after install. */
class FirstRunChecker private constructor() {
    val isFirstRun: Boolean = !AppConfig2.prefs.getBoolean(KEY, false)

    init {
        if (isFirstRun) AppConfig2.prefs.edit().putBoolean(KEY, true).apply()
    }

    companion object {
        private const val KEY = "firstRun.done"
        private val shared by lazy { FirstRunChecker() }

        @JvmStatic
        fun getInstance(): FirstRunChecker = shared
    }
}
