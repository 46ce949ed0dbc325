/*
 * Turns an intent-scheme url into an Intent and starts it from the given activity.
 */
package paychannel

import android.content.Intent
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.navigation.NavigationTarget

/** Opens a pay-channel link in the payment app that handles it. */
class PayChannelResult : NavigationTarget {
    override fun handleUrl(activity: FragmentActivity?, fragment: Fragment?, view: WebView?, url: String) {
        // Without an activity there is nothing to start from, so the link is dropped.
        activity ?: return
        activity.startActivity(Intent.parseUri(url, Intent.URI_INTENT_SCHEME).addCategory(Intent.CATEGORY_BROWSABLE).apply {
            // Clearing the component and selector leaves the url's action and data to choose the
            // app.
            component = null
            selector = null
        })
    }
}
