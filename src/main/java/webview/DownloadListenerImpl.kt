package webview

import android.webkit.DownloadListener

/**
 * Hands the web view's downloads to the listener the bound controller provides.
 */
class DownloadListenerImpl(private val host: BridgeWebView) : DownloadListener {
    override fun onDownloadStart(url: String, userAgent: String?, contentDisposition: String?, mimetype: String?, contentLength: Long) {
        host.downloadListenerProvider?.invoke()?.onDownload(url, userAgent, contentDisposition, mimetype, contentLength)
    }
}
