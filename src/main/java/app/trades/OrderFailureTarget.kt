/*
 * Handles an order-failure url by routing to the destination built from web activity args, then
 * finishing the activity that holds the web view.
 */
package app.trades

import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.navigation.NavigationTarget
import app.routing.RouteMetaUtils
import com.google.android.exoplayer2.i1_2
import com.torlanix.base.router.args.WebActivityArgs

/** An order failed: the order list opens and the page closes. */
class OrderFailureTarget : NavigationTarget {
    override fun handleUrl(activity: FragmentActivity?, fragment: Fragment?, view: WebView?, url: String) {
        // Without an activity there is nothing to navigate from or close, so the url is dropped.
        activity ?: return
        RouteMetaUtils.toRouteMeta(WebActivityArgs("com.torlanix.base.router.args.MyTelriNex", i1_2.a(null))).navigate(activity, null)
        activity.finish()
    }
}
