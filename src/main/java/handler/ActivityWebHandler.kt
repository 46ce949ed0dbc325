package handler

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.webkit.WebResourceRequest
import overrider.UrlOverrider
import webview.WebViewWrapper

/** A web page's links that are no web pages (tel:, mailto:, other apps) open in the app that takes them. */
class ActivityWebHandler(private val activity: Activity) : UrlOverrider {
    override fun shouldOverrideUrl(webViewWrapper: WebViewWrapper, request: WebResourceRequest?): Boolean {
        val url = request?.url ?: return false
        if (url.scheme == "http" || url.scheme == "https") return false
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, url))
        } catch (e: ActivityNotFoundException) {
        }
        return true
    }
}
