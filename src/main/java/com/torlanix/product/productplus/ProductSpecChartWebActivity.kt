/*
 * Shows one web page full screen in a WebView, with the activity title and the page address read
 * from the route arguments; JavaScript and DOM storage are on for the chart page.
 */
package com.torlanix.product.productplus

import android.annotation.SuppressLint
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import com.torlanix.activity.NyBaseActionBarActivity
import com.torlanix.base.router.args.ProductSpecChartWebActivityArgs

/** Web page of a product's size/spec chart; loads the URL and title of its route arguments. */
class ProductSpecChartWebActivity : NyBaseActionBarActivity() {
    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing extras fall back to an empty bundle, so the arguments can still be read.
        val args = ProductSpecChartWebActivityArgs.fromBundle(intent.extras ?: Bundle())
        title = args.title
        val url: String? = args.url
        setContentView(WebView(this).apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            webViewClient = WebViewClient()
            url?.let { loadUrl(it) }
        })
    }
}
