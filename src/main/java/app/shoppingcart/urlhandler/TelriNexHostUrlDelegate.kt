package app.shoppingcart.urlhandler

import android.webkit.WebResourceRequest
import com.torlanix.module.shoppingcart.v2.ShoppingCartV2Activity
import overrider.UrlOverrider
import webview.WebViewWrapper

/**
 * TelriNexHostUrlDelegate.
 *
 * Delegate for TelriNexHostUrlOverrider.
 */
class TelriNexHostUrlDelegate(context: ShoppingCartV2Activity) :
    UrlOverrider {
    /**
     * Forwards every request unchanged to TelriNexHostUrlOverrider, so its result is the
     * wrapped overrider's result.
     */
    private val delegate = TelriNexHostUrlOverrider(context)
    override fun shouldOverrideUrl(webViewWrapper: WebViewWrapper, request: WebResourceRequest?): Boolean =
        delegate.shouldOverrideUrl(webViewWrapper, request)
}
