package app.launch

import android.webkit.WebView

/** Settings of a web view that shows a page's HTML body inside a screen. */
object WebViewSetup {
    /** Lets scripts keep their storage, and fits wide content to the view's width. */
    @JvmStatic
    fun setup(webView: WebView) {
        webView.settings.domStorageEnabled = true
        webView.settings.useWideViewPort = true
        webView.settings.loadWithOverviewMode = true
    }

    @JvmStatic
    fun configure(webView: WebView) = setup(webView)
}
