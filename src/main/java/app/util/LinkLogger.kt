package app.util

import analytics.AnalyticsTracker
import android.content.Context

/** Records each link the app is asked to open. */
class LinkLogger(private val context: Context) {
    fun log(url: String?) {
        if (url.isNullOrEmpty()) return
        AnalyticsTracker.getInstance().logEvent("open_link", context.packageName, url)
    }
}
