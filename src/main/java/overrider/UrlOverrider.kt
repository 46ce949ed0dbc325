package overrider

import android.webkit.WebResourceRequest
import webview.WebViewWrapper

/**
 * Decides whether the app handles a url itself (true) instead of letting the web view load it.
 */
interface UrlOverrider {
    fun shouldOverrideUrl(webViewWrapper: WebViewWrapper, request: WebResourceRequest?): Boolean
}
