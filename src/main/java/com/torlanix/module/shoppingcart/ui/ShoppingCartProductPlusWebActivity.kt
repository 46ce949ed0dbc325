/*
 * Shows a product's extra web content from the cart in a WebView built in code, under a row of
 * back, zoom-in and zoom-out buttons. The zoom listeners are given the activity, not the page, and
 * reach the page through [zoomController], which onCreate sets before any button exists.
 */
package com.torlanix.module.shoppingcart.ui

import android.os.Bundle
import android.webkit.WebView
import android.widget.Button
import android.widget.LinearLayout
import com.torlanix.activity.NyBaseActionBarActivity
import shoppingcart.callbacks.PlusWebBackClickListener
import shoppingcart.callbacks.ZoomInClickListener
import shoppingcart.callbacks.ZoomOutClickListener

/**
 * A product's extra web content opened from the cart ("url" extra), with back and zoom buttons
 * above the page.
 */
class ShoppingCartProductPlusWebActivity : NyBaseActionBarActivity() {
    lateinit var zoomController: ZoomController

    /** Zooms the page one step at a time. */
    class ZoomController(private val webView: WebView) {
        fun zoomIn() = webView.zoomIn()
        fun zoomOut() = webView.zoomOut()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Pinch zoom is on but the platform's own zoom overlay is hidden, so + and - are the only
        // zoom buttons shown.
        val webView = WebView(this).apply { settings.builtInZoomControls = true; settings.displayZoomControls = false }
        zoomController = ZoomController(webView)
        val bar = LinearLayout(this).apply {
            addView(Button(context).apply { text = "<"; setOnClickListener(PlusWebBackClickListener(this@ShoppingCartProductPlusWebActivity)) })
            addView(Button(context).apply { text = "+"; setOnClickListener(ZoomInClickListener(this@ShoppingCartProductPlusWebActivity)) })
            addView(Button(context).apply { text = "-"; setOnClickListener(ZoomOutClickListener(this@ShoppingCartProductPlusWebActivity)) })
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(bar)
            // Height 0 with weight 1 gives the page all the height the button bar leaves.
            addView(webView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        })
        // With no "url" extra nothing loads, and the page stays blank.
        intent.getStringExtra("url")?.let(webView::loadUrl)
    }
}
