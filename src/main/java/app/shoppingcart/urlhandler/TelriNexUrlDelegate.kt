package app.shoppingcart.urlhandler

import android.webkit.WebResourceRequest
import com.torlanix.module.shoppingcart.v2.ShoppingCartV2Activity
import overrider.UrlOverrider
import webview.WebViewWrapper

/**
 * TelriNexUrlDelegate.
 *
 * Delegate for TelriNexUrlOverrider.
 */
class TelriNexUrlDelegate(context: ShoppingCartV2Activity) : UrlOverrider {
    /**
     * Forwards every request unchanged to TelriNexUrlOverrider and returns its result.
     */
    private val delegate = TelriNexUrlOverrider(context)
    override fun shouldOverrideUrl(webViewWrapper: WebViewWrapper, request: WebResourceRequest?): Boolean =
        delegate.shouldOverrideUrl(webViewWrapper, request)
}
