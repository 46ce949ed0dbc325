package webview

import webcontroller.WebController

/**
 * What url overriders, request interceptors and JS receivers get to act on the page's web view.
 */
class WebViewWrapper(val webViewHost: WebController) {
    fun loadUrl(url: String) = webViewHost.loadUrl(url)
}
