package webcontroller

import android.webkit.WebView
import com.torlanix.nineyiwebview.core.receiver.JsReceiver
import jsinterface.JsInterface
import overrider.UrlOverrider

/**
 * The [WebController] of the Compose web pages (webview.NyWebView): it takes the page's receivers, its
 * JavaScript interfaces and the handler of the links the app opens itself.
 */
class NyWebViewController : WebController() {
    fun setReceivers(list: List<JsReceiver>) = addReceivers(list)

    fun setWebHandler(handler: UrlOverrider) {
        urlOverriders += handler
    }

    /** Puts [jsInterface] on the page under its name. */
    fun addJsInterface(jsInterface: JsInterface) {
        getWebView()?.addJavascriptInterface(jsInterface, jsInterface.name)
    }

    fun getWebView(): WebView? = torlaNixWebView?.webView
}
