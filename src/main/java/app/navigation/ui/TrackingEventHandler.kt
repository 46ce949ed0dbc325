/*
 * Reports navigation-list tracking info to the shared analytics tracker and labels each event with
 * the fragment's sidebar string resource.
 */
package app.navigation.ui

import analytics.AnalyticsTracker
import com.torlanix.navigationpage.multilayer.MultiLayerNavigationFragment
import model.TrackingInfo
import na.AppStrings

// Sends the received tracking info as a sidebar event.
class TrackingEventHandler(
    val fragment: MultiLayerNavigationFragment,
) : (TrackingInfo?) -> Unit {
    override fun invoke(trackingInfo: TrackingInfo?) {
        // Null info sends nothing.
        if (trackingInfo == null) return
        // The fifth argument is always null, while category, action, label and extra come from the
        // info.
        AnalyticsTracker.instance().sendEvent(
            trackingInfo.category,
            trackingInfo.action,
            trackingInfo.label,
            fragment.getString(AppStrings.fa_sidebar),
            null,
            trackingInfo.extra
        )
    }
}
