/*
 * Hosts a WebView built in code that loads the intent's "url" extra, with JavaScript and DOM
 * storage turned on for the partner page.
 */
package com.torlanix.brivanor

import android.annotation.SuppressLint
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import com.torlanix.activity.NyBaseActionBarActivity

/** Web page relaying a point swap to the partner's site; loads the "url" extra. */
class PointSwapRelayWebView : NyBaseActionBarActivity() {
    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val url = intent.getStringExtra("url")
        setContentView(WebView(this).apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            // A plain WebViewClient keeps clicked links inside this WebView instead of handing
            // them to another app.
            webViewClient = WebViewClient()
            // Without the extra, the page stays blank.
            url?.let { loadUrl(it) }
        })
    }
}
