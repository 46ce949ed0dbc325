package app.shoppingcart.urlhandler

import android.webkit.WebResourceRequest
import com.torlanix.module.shoppingcart.v2.ShoppingCartV2Activity
import overrider.UrlOverrider
import webview.WebViewWrapper

/**
 * CashPayRedirectDelegate.
 *
 * Intercepts iCashPay urls, routes to MyTelriNex, then
 * dispatches the same url as ACTION_VIEW and finishes the current activity.
 */
class CashPayRedirectDelegate(context: ShoppingCartV2Activity) : UrlOverrider {
    /**
     * Every call is forwarded unchanged, so this matches exactly the urls CashPayRedirectOverrider
     * matches.
     */
    private val delegate = CashPayRedirectOverrider(context)
    override fun shouldOverrideUrl(webViewWrapper: WebViewWrapper, request: WebResourceRequest?): Boolean =
        delegate.shouldOverrideUrl(webViewWrapper, request)
}
