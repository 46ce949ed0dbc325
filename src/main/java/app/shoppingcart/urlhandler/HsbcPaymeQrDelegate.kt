/*
 * Forwards every url check unchanged to one HsbcPaymeQrOverrider, built once from the same
 * activity, and returns its answer as is.
 */
package app.shoppingcart.urlhandler

import android.webkit.WebResourceRequest
import com.torlanix.module.shoppingcart.v2.ShoppingCartV2Activity
import overrider.UrlOverrider
import webview.WebViewWrapper

class HsbcPaymeQrDelegate(context: ShoppingCartV2Activity) : UrlOverrider {
    private val delegate = HsbcPaymeQrOverrider(context)
    override fun shouldOverrideUrl(webViewWrapper: WebViewWrapper, request: WebResourceRequest?): Boolean =
        delegate.shouldOverrideUrl(webViewWrapper, request)
}
