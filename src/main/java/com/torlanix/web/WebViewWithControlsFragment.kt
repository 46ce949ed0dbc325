package com.torlanix.web

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ProgressBar
import com.torlanix.base.views.appcompat.RetrofitActionBarFragment
import app.util.BackHandleFragment
import app.web.HideViewRunnable
import app.web.KeyboardLayoutListener
import app.web.TouchYListener

/**
 * A fragment showing webUrl in a web view, with a progress bar while pages load and a bar of
 * back / forward / reload controls; the page is lifted above the soft keyboard when it would cover
 * the last touch.
 */
open class WebViewWithControlsFragment : RetrofitActionBarFragment(), BackHandleFragment {
    var webUrl: String? = null
    var lastTouchRawY = 0F
    /** Whether the page's start URL is still to be tried as a deep link on resume. */
    var shouldCheckDeepLink = true
    /** The page to load: [webUrl], else the url in the arguments. */
    var url: String?
        get() = webUrl ?: arguments?.getString("com.torlanix.extra.url")
        set(value) {
            webUrl = value
        }
    /** Whether the page is a sign-in page that has a url to sign in at. */
    var existLogin = false
    /** Added to the web view's user agent when set. */
    var userAgent: String? = null
    /** Set when the page must close once it is back in front. */
    var shouldFinishOnResume = false
    var webView: WebView? = null
        @JvmName("webViewOrNull") get
        private set
    private lateinit var progressView: ProgressBar
    private lateinit var controlsLayout: LinearLayout

    fun getWebView(): WebView? = webView

    fun getProgressView(): View = progressView

    fun getControlsLayout(): View = controlsLayout

    fun getScrollableView(): View? = webView

    open fun createWebViewClient(): WebViewClient = BaseWebViewClient()

    fun showLoading() {
        progressView.visibility = View.VISIBLE
    }

    fun hideLoading() {
        progressView.post(HideViewRunnable(this))
    }

    /** The url of the page shown now; null before the web view exists. */
    val currentUrl: String? get() = webView?.url

    fun reloadWebView() {
        webView?.reload()
    }

    /** Enables the back / forward controls as far as the page history allows. */
    fun updateControls() {
        val view = webView ?: return
        controlsLayout.getChildAt(0)?.isEnabled = view.canGoBack()
        controlsLayout.getChildAt(1)?.isEnabled = view.canGoForward()
    }

    /** Called when a page finished loading. */
    open fun onPageLoaded() {
        updateControls()
    }

    /** Called when a page finished loading. */
    open fun onWebPageFinished() {
        updateControls()
    }

    override fun handleBackPress(): Boolean = onBackPressed()

    /** Goes back in the page history; false when there is none, so the host handles back. */
    open fun onBackPressed(): Boolean {
        val view = webView ?: return false
        if (!view.canGoBack()) return false
        view.goBack()
        return true
    }

    @SuppressLint("SetJavaScriptEnabled", "ClickableViewAccessibility")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val context = requireContext()
        val web = WebView(context).apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            userAgent?.takeIf { it.isNotBlank() }?.let { settings.userAgentString = settings.userAgentString + " " + it }
            webViewClient = createWebViewClient()
            setOnTouchListener(TouchYListener(this@WebViewWithControlsFragment))
        }
        webView = web
        progressView = ProgressBar(context).apply { visibility = View.GONE }
        controlsLayout = LinearLayout(context).apply {
            gravity = Gravity.CENTER
            addControl(android.R.drawable.ic_media_previous) { if (web.canGoBack()) web.goBack() }
            addControl(android.R.drawable.ic_media_next) { if (web.canGoForward()) web.goForward() }
            addControl(android.R.drawable.ic_menu_rotate) { web.reload() }
        }
        val page = FrameLayout(context).apply {
            addView(web)
            addView(progressView, FrameLayout.LayoutParams(-2, -2, Gravity.CENTER))
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(page, LinearLayout.LayoutParams(-1, 0, 1F))
            addView(controlsLayout, LinearLayout.LayoutParams(-1, -2))
            viewTreeObserver.addOnGlobalLayoutListener(KeyboardLayoutListener(this@WebViewWithControlsFragment))
        }
    }

    private fun LinearLayout.addControl(icon: Int, onClick: () -> Unit) {
        addView(ImageButton(context).apply {
            setImageResource(icon)
            setOnClickListener { onClick() }
        }, LinearLayout.LayoutParams(0, -2, 1F))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        url?.let { webView?.loadUrl(it) }
    }

    override fun onDestroyView() {
        webView?.destroy()
        webView = null
        super.onDestroyView()
    }

    /** Shows the progress bar while a page loads. */
    open inner class BaseWebViewClient : WebViewClient() {
        @Deprecated("Deprecated in Java")
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean = false

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            showLoading()
        }

        override fun onPageFinished(view: WebView, url: String) {
            hideLoading()
        }
    }
}
