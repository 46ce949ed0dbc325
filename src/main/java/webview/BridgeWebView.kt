/*
 * Wraps a WebView in a FrameLayout, configures it for script-heavy pages, and exposes callback
 * fields that a WebController fills in. The constructor installs BridgeWebViewClient,
 * BridgeWebChromeClient and DownloadListenerImpl, each built with this view so they can reach
 * those fields. The fields stay null until bindController runs, so any callback arriving earlier
 * sees no listeners or handlers.
 */
package webview

import android.annotation.SuppressLint
import android.content.Context
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import overrider.UrlOverrider
import interceptor.WebRequestInterceptor
import java.lang.ref.WeakReference
import webscope.DownloadListener
import webview.WebViewWrapper
import webcontroller.DownloadListenerProviderImpl
import webcontroller.WebController
import webcontroller.WebViewProgressHandler
import webcontroller.WebViewTitleHandler
import webcontroller.WebViewUrlHandler
import weberror.WebErrorListener
import weblog.LogCollector

/**
 * The lint suppression covers enabling JavaScript in init; webView defaults to a new WebView for
 * each instance unless the caller passes one in.
 */
@SuppressLint("SetJavaScriptEnabled")
class BridgeWebView(
    context: Context,
    val webView: WebView = WebView(context),
) : FrameLayout(context, null, 0) {
    internal var logCollector: LogCollector? = null
    internal var urlOverriders: List<UrlOverrider>? = null
    internal var requestListeners: List<WebRequestInterceptor>? = null
    internal var onWebErrorListeners: List<WebErrorListener>? = null
    internal var controllerScope: WebViewWrapper? = null
    internal var onWebViewTitleChanged: ((String) -> Unit)? = null
    internal var onWebViewProgressChanged: ((Int) -> Unit)? = null
    internal var downloadListenerProvider: (() -> DownloadListener)? = null
    internal var onWebViewUrlChanged: ((String) -> Unit)? = null

    /**
     * WebView.url is null before any page loads, so this reports an empty string in that case.
     */
    internal val currentUrl: String
        get() = webView.url.orEmpty()

    internal val userAgent: String
        get() = webView.settings.userAgentString

    init {
        addView(webView)
        webView.webViewClient = BridgeWebViewClient(this)
        webView.webChromeClient = BridgeWebChromeClient(this)
        // Zoom is disabled and textZoom is fixed at 100 percent, so page text is not rescaled.
        // Wide viewport with overview mode fits the page's layout width to the screen.
        // Compatibility mode allows some insecure subresources on HTTPS pages instead of blocking
        // all of them.
        webView.settings.apply {
            setSupportZoom(false)
            builtInZoomControls = false
            javaScriptEnabled = true
            domStorageEnabled = true
            loadWithOverviewMode = true
            useWideViewPort = true
            javaScriptCanOpenWindowsAutomatically = true
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            textZoom = 100
        }

        webView.setDownloadListener(DownloadListenerImpl(this))
    }

    fun bindController(controller: WebController) {
        // Both links are weak references, so the controller does not keep this view from being
        // garbage collected.
        controller.viewRef = WeakReference(this)
        controller.jsExecutor.view = WeakReference(this)

        // The fields below are written on the view the controller returns, not on this one
        // directly; if it returns null, only the two weak references above have been set.
        val view = controller.webView() ?: return
        // Page scripts reach the controller's dispatcher through the "android" object.
        view.webView.addJavascriptInterface(controller.dispatcher, "android")
        view.onWebErrorListeners = controller.onWebErrorListeners
        view.requestListeners = controller.requestListeners
        view.urlOverriders = controller.urlOverriders
        // Title, progress and URL changes go through handler objects tied to the controller, and
        // downloads get a provider that creates a DownloadListener each time one is requested.
        view.controllerScope = WebViewWrapper(controller)
        view.onWebViewTitleChanged = WebViewTitleHandler(controller)
        view.onWebViewProgressChanged = WebViewProgressHandler(controller)
        view.onWebViewUrlChanged = WebViewUrlHandler(controller)
        view.logCollector = controller.logCollector
        view.downloadListenerProvider = DownloadListenerProviderImpl(controller)
    }
}
