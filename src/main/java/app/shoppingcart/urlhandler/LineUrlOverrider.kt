/*
 * Passes LINE Pay urls to an external ACTION_VIEW route in a new task. It matches only urls that
 * begin with the configured LINE Pay url, ignoring case, and it leaves the cart activity open.
 */
package app.shoppingcart.urlhandler

import android.content.Intent
import android.webkit.WebResourceRequest
import com.torlanix.base.config.AppConfig2
import com.torlanix.module.shoppingcart.v2.ShoppingCartV2Activity
import navigator.CouponStoreNavigator
import overrider.UrlOverrider
import payment.PaymentType
import webview.WebViewWrapper

/**
 * LineUrlOverrider.
 *
 * When the store app pays by LINE Pay, the url is opened with ACTION_VIEW.
 */
class LineUrlOverrider(private val context: ShoppingCartV2Activity) : UrlOverrider {
    override fun shouldOverrideUrl(webViewWrapper: WebViewWrapper, request: WebResourceRequest?): Boolean {
        val url = request?.url?.toString().orEmpty()
        val linePaymentApp = AppConfig2.getPaymentApp(PaymentType.Line)
        if (linePaymentApp != null && url.startsWith(linePaymentApp.url, ignoreCase = true)) {
            CouponStoreNavigator.externalUrlRoute(url, Intent.FLAG_ACTIVITY_NEW_TASK, Intent.ACTION_VIEW, 20).navigate(context, null)
            // True reports the url handled. A missing LINE Pay config or a url that does not match
            // returns false.
            return true
        }
        return false
    }
}
