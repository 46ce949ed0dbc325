/*
 * Handles a web URL while ignoring the fragment, view and URL themselves. With a non-null
 * activity, it opens the shopping cart, navigates to a route built from WebActivityArgs, then
 * finishes the activity. With a null activity it does nothing.
 */
package app.trades

import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.android.exoplayer2.i1_2
import com.torlanix.base.router.args.WebActivityArgs
import app.routing.RouteMetaUtils
import app.routing.ShoppingCartRouter
import app.navigation.NavigationTarget

class WebUrlHandler : NavigationTarget {

    override fun handleUrl(activity: FragmentActivity?, fragment: Fragment?, view: WebView?, url: String) {
        activity?.let {
            ShoppingCartRouter(it).openShoppingCart()
            RouteMetaUtils.toRouteMeta(
                WebActivityArgs("com.torlanix.base.router.args.MyTelriNex", i1_2.a(null))
            ).navigate(it, null)
            it.finish()
        }
    }

}
