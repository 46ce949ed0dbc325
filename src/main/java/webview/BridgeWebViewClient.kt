/*
 * Passes the web view's navigation, request, page and error callbacks to what the host
 * BridgeWebView holds. Url loads and requests reach the controller's handlers only while the host
 * has a controller scope. Page start, finish and errors go to the host's log collector.
 */
package webview

import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Lets the bound controller's overriders take urls, shows it each request and load error, and
 * reports page loads.
 */
class BridgeWebViewClient(private val host: BridgeWebView) : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest?): Boolean {
        // Without a controller scope no overrider runs, and the web view loads the url itself.
        val scope = host.controllerScope ?: return false
        // any stops at the first overrider that takes the url, so later overriders are not asked;
        // a null list takes nothing.
        return host.urlOverriders.orEmpty().any { it.shouldOverrideUrl(scope, request) }
    }

    override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest?): WebResourceResponse? {
        host.controllerScope?.let { scope ->
            host.requestListeners.orEmpty().forEach { with(it) { scope.onRequest(request) } }
        }
        // The response comes from the base class, so request listeners can observe a request but
        // never replace it.
        return super.shouldInterceptRequest(view, request)
    }

    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        host.logCollector?.log("start $url")
        // A null url is still logged but is not reported as a url change.
        url?.let { host.onWebViewUrlChanged?.invoke(it) }
    }

    override fun onPageFinished(view: WebView, url: String?) {
        host.logCollector?.log("finish $url")
    }

    override fun onReceivedError(view: WebView, request: WebResourceRequest?, error: WebResourceError?) {
        host.logCollector?.log("error ${request?.url} ${error?.errorCode} ${error?.description}")
        host.onWebErrorListeners.orEmpty().forEach { it.onError(request, error) }
    }
}
