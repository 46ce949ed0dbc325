/*
 * Forwards every url check unchanged to one PXPayPlusUrlOverrider, built once from the same
 * activity, and returns its result.
 */
package app.shoppingcart.urlhandler

import android.webkit.WebResourceRequest
import com.torlanix.module.shoppingcart.v2.ShoppingCartV2Activity
import overrider.UrlOverrider
import webview.WebViewWrapper

/**
 * Delegate for PXPayPlusUrlOverrider.
 */
class PXPayPlusUrlDelegate(context: ShoppingCartV2Activity) : UrlOverrider {
    private val delegate = PXPayPlusUrlOverrider(context)
    override fun shouldOverrideUrl(webViewWrapper: WebViewWrapper, request: WebResourceRequest?): Boolean =
        delegate.shouldOverrideUrl(webViewWrapper, request)
}
