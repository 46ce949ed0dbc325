/*
 * Diverts PoyaPay urls from the cart WebView to the MyTelriNex route and to an external
 * ACTION_VIEW handler. Urls are matched by a case-insensitive substring of the configured PoyaPay
 * url.
 */
package app.shoppingcart.urlhandler

import android.app.Activity
import android.content.Intent
import android.webkit.WebResourceRequest
import androidx.core.os.bundleOf
import com.torlanix.base.config.AppConfig2
import com.torlanix.base.router.args.WebActivityArgs
import com.torlanix.module.shoppingcart.v2.ShoppingCartV2Activity
import navigator.CouponStoreNavigator
import overrider.UrlOverrider
import payment.PaymentType
import routes.webViewContentRoute
import webview.WebViewWrapper

/**
 * Handle redirect from PoyaPay.
 *
 * When the url contains the PoyaPay app url, navigate to MyTelriNex,
 * open the url with ACTION_VIEW and finish the activity.
 */

class PoyaPayUrlOverrider(private val context: ShoppingCartV2Activity) : UrlOverrider {

    override fun shouldOverrideUrl(webViewWrapper: WebViewWrapper, request: WebResourceRequest?): Boolean {
        val url = request?.url?.toString().orEmpty()
        val poyapayApp = AppConfig2.getPaymentApp(PaymentType.PoyaPay)

        if (poyapayApp != null && url.contains(poyapayApp.url, ignoreCase = true)) {
            // Both navigations use this activity as their context, and they run before finish is
            // called.
            webViewContentRoute(WebActivityArgs("com.torlanix.base.router.args.MyTelriNex", bundleOf(), null, 124)).navigate(context, null)
            CouponStoreNavigator.externalUrlRoute(url, Intent.FLAG_ACTIVITY_NEW_TASK, Intent.ACTION_VIEW, 20).navigate(context, null)
            if (context is Activity) {
                context.finish()
            }
            return true
        }
        // When no PoyaPay app is configured, or the url does not contain its url, the request is
        // left to the caller.
        return false
    }
}
