package analytics

import android.app.Application
import com.torlanix.base.config.AppConfig2
import trackerbridge.TrackerBridge

/** Starts analytics for the app: sets up the tracker with the package and shop. */
class AnalyticsManager private constructor() {
    var isInitialized = false
        private set

    fun init(application: Application) {
        val tracker = TrackerBridge.getInstance().tracker ?: AnalyticsTracker.getInstance()
        tracker.setup(application.packageName, AppConfig2.getShopId())
        isInitialized = true
    }

    companion object {
        private val instance = AnalyticsManager()
        @JvmStatic fun getInstance(): AnalyticsManager = instance
    }
}
