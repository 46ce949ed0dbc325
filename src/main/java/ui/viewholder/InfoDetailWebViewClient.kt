package ui.viewholder

import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Lets the detail holder's callback decide how URLs are loaded.
 */
class InfoDetailWebViewClient(private val detailHolder: InfoDetailViewHolder) : WebViewClient() {

    /**
     * @param view WebView
     * @param url WebView loading url
     */
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        // With no callback, returns false so the WebView loads the URL itself.
        return detailHolder.callback?.shouldOverrideUrl(view, url) ?: false
    }
}
