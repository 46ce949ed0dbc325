package interceptor

import android.webkit.WebResourceRequest
import webview.WebViewWrapper

/**
 * Sees every request the web view makes; it cannot stop the request.
 */
interface WebRequestInterceptor {
    fun WebViewWrapper.onRequest(request: WebResourceRequest?)
}
