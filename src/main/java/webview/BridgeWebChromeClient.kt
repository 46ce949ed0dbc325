/*
 * Forwards web view chrome callbacks to the host view's handlers and log collector; an unset
 * handler or collector just drops its event.
 */
package webview

import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import android.webkit.WebView

/**
 * Passes the page's title, load progress and console messages on to the bound controller.
 */
class BridgeWebChromeClient(private val host: BridgeWebView) : WebChromeClient() {
    override fun onReceivedTitle(view: WebView, title: String?) {
        // A null title is skipped and never passed on as text.
        title?.let { host.onWebViewTitleChanged?.invoke(it) }
    }

    override fun onProgressChanged(view: WebView, newProgress: Int) {
        host.onWebViewProgressChanged?.invoke(newProgress)
    }

    override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
        host.logCollector?.log("console ${consoleMessage.messageLevel()} ${consoleMessage.message()}")
        // Keeps the base class's return value after logging.
        return super.onConsoleMessage(consoleMessage)
    }
}
