package webcontroller

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import com.torlanix.nineyiwebview.core.receiver.JsReceiver
import interceptor.WebRequestInterceptor
import jsexecutor.JsExecutor
import overrider.UrlOverrider
import webscope.DownloadListener
import weberror.WebErrorListener
import weblog.LogCollector
import webview.BridgeWebView
import java.lang.ref.WeakReference

/**
 * Drives a BridgeWebView: holds its url overriders, request and error listeners and JS receivers,
 * and publishes the page's title, progress and url.
 */
open class WebController {
    var viewRef: WeakReference<BridgeWebView>? = null
    val jsExecutor = JsExecutor()
    val dispatcher = JsDispatcher(this)
    val receivers = mutableListOf<JsReceiver>()
    val urlOverriders = mutableListOf<UrlOverrider>()
    val requestListeners = mutableListOf<WebRequestInterceptor>()
    val onWebErrorListeners = mutableListOf<WebErrorListener>()
    val logCollector = LogCollector()
    val title = MutableLiveData<String>()
    val progress = MutableLiveData<Int>()
    val url = MutableLiveData<String>()

    /** By default a download is handed to whatever app opens its url. */
    var downloadListener = DownloadListener { url, _, _, _, _ ->
        try {
            webView?.context?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: ActivityNotFoundException) {
            // No installed app opens this url; the download is not handed on.
        }
    }

    val torlaNixWebView: BridgeWebView? get() = viewRef?.get()
    val webView: BridgeWebView? get() = torlaNixWebView

    fun webView(): BridgeWebView? = torlaNixWebView

    fun addReceivers(list: List<JsReceiver>) {
        list.forEach { it.prepare(jsExecutor) }
        receivers += list
    }

    fun loadUrl(url: String) {
        webView?.webView?.loadUrl(url)
    }

    fun getCurrentUrl(): String = webView?.currentUrl.orEmpty()

    /** Steps back in the page history; false when there is nothing to go back to. */
    fun goBack(): Boolean {
        val view = webView?.webView ?: return false
        if (!view.canGoBack()) return false
        view.goBack()
        return true
    }
}
