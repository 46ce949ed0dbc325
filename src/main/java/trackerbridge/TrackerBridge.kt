package trackerbridge

import analytics.AnalyticsTracker

/** Holds the analytics tracker the app installs at start, for code that can't reach the app. */
class TrackerBridge private constructor() {
    var tracker: AnalyticsTracker? = null

    companion object {
        private val instance = TrackerBridge()
        @JvmStatic fun getInstance(): TrackerBridge = instance
    }
}
