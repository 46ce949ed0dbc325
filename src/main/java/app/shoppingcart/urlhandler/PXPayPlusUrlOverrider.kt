/*
 * Moves PX Pay Plus urls out of the cart WebView. When the request url contains the configured PX
 * Pay Plus url, ignoring case, the MyTelriNex web content route is opened and the same url goes
 * out through ACTION_VIEW in a new task. The cart activity then finishes.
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
 * Handle redirect from PX Pay.
 *
 * When the url contains the PX Pay Plus app url,
 * we navigate to the order list.
 */
class PXPayPlusUrlOverrider(private val context: ShoppingCartV2Activity) : UrlOverrider {
    override fun shouldOverrideUrl(webViewWrapper: WebViewWrapper, request: WebResourceRequest?): Boolean {
        val url = request?.url?.toString().orEmpty()
        val pxPayApp = AppConfig2.getPaymentApp(PaymentType.PXPayPlus)

        if (pxPayApp != null && url.contains(pxPayApp.url, ignoreCase = true)) {
            webViewContentRoute(WebActivityArgs("com.torlanix.base.router.args.MyTelriNex", bundleOf(), null, 124)).navigate(context, null)
            CouponStoreNavigator.externalUrlRoute(url, Intent.FLAG_ACTIVITY_NEW_TASK, Intent.ACTION_VIEW, 20).navigate(context, null)
            if (context is Activity) {
                context.finish()
            }
            // Returns false without navigating when no PX Pay Plus app is configured or the url
            // does not contain its url.
            return true
        }
        return false
    }
}
