package app.loginmanagers

import analytics.AnalyticsTracker

/** Records the login screen's analytics: the screen view and the login event. */
class FaManager private constructor() {
    fun logScreen() {
        AnalyticsTracker.getInstance().trackScreen("login")
    }

    fun logEvent() {
        AnalyticsTracker.getInstance().trackLogin("login")
    }

    companion object {
        private val INSTANCE = FaManager()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
