package app.shoppingcart.urlhandler

import android.webkit.WebResourceRequest
import com.torlanix.module.shoppingcart.v2.ShoppingCartV2Activity
import overrider.UrlOverrider
import webview.WebViewWrapper

/**
 * LineUrlDelegate.
 *
 * When the store app pays by LINE Pay, the url is opened with ACTION_VIEW.
 */
class LineUrlDelegate(context: ShoppingCartV2Activity) :
    UrlOverrider {
    /**
     * Forwards every request unchanged to LineUrlOverrider and returns its result.
     */
    private val delegate = LineUrlOverrider(context)
    override fun shouldOverrideUrl(webViewWrapper: WebViewWrapper, request: WebResourceRequest?): Boolean =
        delegate.shouldOverrideUrl(webViewWrapper, request)
}
