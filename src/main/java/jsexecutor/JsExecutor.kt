package jsexecutor

import webview.BridgeWebView
import java.lang.ref.WeakReference

/**
 * Runs script in the bound web view, e.g. to answer a page's callback.
 */
class JsExecutor {
    var view: WeakReference<BridgeWebView>? = null

    fun callJs(function: String, vararg args: String) {
        val webView = view?.get()?.webView ?: return
        val script = "$function(${args.joinToString(",")})"
        webView.post { webView.evaluateJavascript(script, null) }
    }
}
