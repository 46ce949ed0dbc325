/*
 * Moves OpenWallet payment urls out of the cart WebView. A request whose url contains the
 * configured OpenWallet url, ignoring case, first opens the MyTelriNex web content route and then
 * the url itself through ACTION_VIEW in a new task. The cart activity is finished after both
 * routes are started.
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
 * Handles OpenWallet urls: routes to MyTelriNex, opens the url with ACTION_VIEW
 * and finishes the activity.
 */
class OpenWalletUrlOverrider(private val context: ShoppingCartV2Activity) : UrlOverrider {

    override fun shouldOverrideUrl(webViewWrapper: WebViewWrapper, request: WebResourceRequest?): Boolean {
        // A null request yields an empty url, which is then tested against the configured url like
        // any other.
        val url = request?.url?.toString().orEmpty()
        val openWalletPaymentApp = AppConfig2.getPaymentApp(PaymentType.OpenWallet)

        if (openWalletPaymentApp != null && url.contains(openWalletPaymentApp.url, ignoreCase = true)) {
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
