/*
 * Holds the welcome page activity and its redirect URL, and lists the kinds of launch destination.
 * Its static openDeepLink parses a string into a Uri and passes it to AnalyticsTracker only when
 * that Uri is a deep-link URI.
 */
package welcomepage

import analytics.AnalyticsTracker
import androidx.core.net.toUri
import androidx.fragment.app.FragmentActivity
import com.torlanix.WelcomePageActivity
import deeplink.isDeepLinkUri

class WelcomePageNavigator(
    host: WelcomePageActivity,
    val redirectUrl: String?,
    uri: String?,
    domain: String?,
) {
    val host: FragmentActivity = host

    enum class LaunchDestination {
        ShouldLogin,
        Redirect,
        DynamicLink,
        FacebookAppLink,
        AppsLink,
        Other,
    }

    companion object {
        @JvmStatic
        fun openDeepLink(s: String) {
            val deepLinkUri = s.toUri()
            if (deepLinkUri.isDeepLinkUri()) {
                AnalyticsTracker.getInstance()
                    .createAction(deepLinkUri)
            }
        }
    }
}
