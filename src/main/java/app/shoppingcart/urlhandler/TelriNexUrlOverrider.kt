package app.shoppingcart.urlhandler

import android.app.Activity
import android.content.Intent
import android.webkit.WebResourceRequest
import androidx.core.os.bundleOf
import com.torlanix.base.router.args.WebActivityArgs
import com.torlanix.module.shoppingcart.v2.ShoppingCartV2Activity
import navigator.CouponStoreNavigator
import overrider.UrlOverrider
import routes.webViewContentRoute
import util.StringUtils
import webview.WebViewWrapper

/**
 * Routes to MyTelriNex, opens the url with ACTION_VIEW and finishes the activity.
 */
class TelriNexUrlOverrider(private val context: ShoppingCartV2Activity) : UrlOverrider {
    override fun shouldOverrideUrl(webViewWrapper: WebViewWrapper, request: WebResourceRequest?): Boolean {
        val url = request?.url?.toString().orEmpty()
        // An empty url is passed through when the request is null; the decision is left to
        // StringUtils.isTelriNexUrl.
        if (StringUtils.isTelriNexUrl(url)) {
            // Order screen first, external view second, finish last, as in the other order
            // redirects.
            webViewContentRoute(WebActivityArgs("com.torlanix.base.router.args.MyTelriNex", bundleOf(), null, 124)).navigate(context, null)
            CouponStoreNavigator.externalUrlRoute(url, Intent.FLAG_ACTIVITY_NEW_TASK, Intent.ACTION_VIEW, 20).navigate(context, null)
            if (context is Activity) {
                context.finish()
            }
            return true
        }
        return false
    }
}
