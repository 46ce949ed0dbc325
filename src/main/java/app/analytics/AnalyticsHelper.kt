/*
 * Forwards each login event to the shared AnalyticsTracker. The constructor is private, so callers
 * get the single instance the companion builds when it loads.
 */
package app.analytics

import android.content.Context
import analytics.AnalyticsTracker

/** Sends the login funnel events: each step's status, and the completed login. */
class AnalyticsHelper private constructor() {
    fun sendLoginStatus(method: String, status: String, detail: String?, eventId: String) {
        AnalyticsTracker.getInstance().trackLogin(method, status, detail, eventId)
    }

    fun sendLoginCompleted(context: Context, eventId: String) {
        // The event is named login_completed and carries the app's package name and the event id.
        AnalyticsTracker.getInstance().logEvent("login_completed", context.packageName, eventId)
    }

    companion object {
        private val INSTANCE = AnalyticsHelper()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
