/*
 * Hands iCashPay urls off from the cart WebView. When a request url contains the configured
 * iCashPay url, ignoring case, it opens the MyTelriNex web content route, opens the same url with
 * ACTION_VIEW in a new task and finishes the cart activity. Other urls, or no configured iCashPay
 * app, are left to the caller.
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

class CashPayRedirectOverrider(private val context: ShoppingCartV2Activity) : UrlOverrider {
    override fun shouldOverrideUrl(webViewWrapper: WebViewWrapper, request: WebResourceRequest?): Boolean {
        // A null request or url turns into an empty string here rather than failing.
        val url = request?.url?.toString().orEmpty()
        val cashPayApp = AppConfig2.getPaymentApp(PaymentType.ICashPay)

        // Only handle urls that contain the configured iCashPay url
        if (cashPayApp != null && url.contains(cashPayApp.url, ignoreCase = true)) {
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
