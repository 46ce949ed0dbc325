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
class TelriNexHostUrlOverrider(private val context: ShoppingCartV2Activity) : UrlOverrider {
    override fun shouldOverrideUrl(webViewWrapper: WebViewWrapper, request: WebResourceRequest?): Boolean {
        val url = request?.url?.toString().orEmpty()
        // A null request becomes an empty string here, so matching rests entirely on
        // StringUtils.isTelriNexHostUrl.
        if (StringUtils.isTelriNexHostUrl(url)) {
            // Same order as the payment overriders: order screen first, external view second, then
            // finish.
            webViewContentRoute(WebActivityArgs("com.torlanix.base.router.args.MyTelriNex", bundleOf(), null, 124)).navigate(context, null)
            CouponStoreNavigator.externalUrlRoute(url, Intent.FLAG_ACTIVITY_NEW_TASK, Intent.ACTION_VIEW, 20).navigate(context, null)
            if (context is Activity) context.finish()
            return true
        }
        return false
    }
}
