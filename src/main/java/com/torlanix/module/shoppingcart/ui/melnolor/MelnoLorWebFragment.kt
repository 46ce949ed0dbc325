/*
 * Hosts a checkout web page whose URL comes from the fragment arguments. A single deep-link
 * resolver sends matching URLs to actions instead of loading them, both during in-page navigation
 * and for the starting URL on resume. A page-start hook clears the stored payment state once a
 * finish path loads. Page messages and retries both return the user to the shopping cart and close
 * the current activity.
 */
package com.torlanix.module.shoppingcart.ui.melnolor

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.webkit.WebView
import android.webkit.WebViewClient
import navargs.ActivityArgsLazy
import app.callback.PageCallback
import com.torlanix.base.router.args.MelnoLorWebFragmentArgs
import com.torlanix.web.WebViewContentActivity
import com.torlanix.web.WebViewWithControlsFragment
import app.launch.ActivityLayoutHelper
import app.deeplink2.DeepLinkResolver
import app.view.helper.ShoppingCartCountHelper
import java.util.Locale
import preference.PaymentStorage
import preference.PreviewSettings
import app.routing.ShoppingCartRouter
import util.StringUtils

class MelnoLorWebFragment : WebViewWithControlsFragment(), PageCallback {

    private val navArgs by ActivityArgsLazy(MelnoLorWebFragmentArgs::class) { requireArguments() }

    private val webHandler: DeepLinkResolver by lazy {
        DeepLinkResolver
    }

    override fun createWebViewClient(): WebViewClient {
        return CheckoutWebViewClient()
    }

    inner class CheckoutWebViewClient : WebViewWithControlsFragment.BaseWebViewClient() {

        override fun shouldOverrideUrlLoading(
                view: WebView,
                url: String
        ): Boolean {
            // When an action resolves, it takes over the URL and the method returns true. If
            // nothing resolves, or handleUrl throws, control falls through to the base client's
            // decision below.
            val action = webHandler.resolve(this@MelnoLorWebFragment, url, null)
            if (action != null) {
                try {
                    action.handleUrl(activity, this@MelnoLorWebFragment, view, url)
                    return true
                } catch (e: Exception) {
                }
            }

            return super.shouldOverrideUrlLoading(view, url)
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            hideLoading()
        }

        override fun onPageStarted(
                view: WebView,
                url: String,
                favicon: Bitmap?
        ) {
            super.onPageStarted(view, url, favicon)

            // payment finished
            if (StringUtils.contains(url, "/Pay/Finish")) {
                val paymentStorage = PaymentStorage(requireContext())
                paymentStorage.paymentResult = ""
                paymentStorage.currentOrderId = ""
                ShoppingCartCountHelper.refreshItemCount(null)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The starting URL from the arguments is assigned before the base onCreate runs.
        webUrl = navArgs.url
        ActivityLayoutHelper.apply(requireActivity())
        super.onCreate(savedInstanceState)
    }

    override fun onCreateOptionsMenu(
            menu: Menu,
            menuInflater: MenuInflater
    ) {
        super.onCreateOptionsMenu(menu, menuInflater)
        (context as? WebViewContentActivity)?.let {
            it.toolbarController?.configure(
                    isSearchVisible = false,
                    isShoppingCartVisible = false,
                    isSystemMenuVisible = true,
                    isReturnVisible = false
            )
            it.toolbar?.navigationIcon = null
        }
    }

    override fun onResume() {
        // While the flag is set, each resume retries the argument URL as a deep link. A successful
        // handleUrl clears the flag, while no action or an exception keeps it set. Loading is
        // shown even without a web view, and onPageFinished hides it.
        if (shouldCheckDeepLink) {
            showLoading()

            getWebView()?.let { webView ->
                val url = navArgs.url
                val action = webHandler.resolve(this, url, null)
                val handled = if (action != null) {
                    try {
                        action.handleUrl(activity, this, webView, url)
                        true
                    } catch (e: Exception) {
                        false
                    }
                } else false
                shouldCheckDeepLink = !handled
            }
        }
        super.onResume()
    }

    /**
     * Reopens the cart with no page type, then finishes this activity.
     */
    override fun onRetry() {
        ShoppingCartRouter(requireContext()).openShoppingCartActivity(null)
        requireActivity().finish()
    }

    override fun onClose() {
    }

    override fun onMessage(url: String) {
        // The whole URL is lowercased, so the parameter is read as previewtype and its value
        // arrives lowercased. For example, ?previewType=Draft gives pageType draft, but only when
        // dev mode is on; otherwise pageType is null.
        val lowerCaseUrl: String = url.lowercase(Locale.ROOT)
        val uri = Uri.parse(lowerCaseUrl)
        val query: String = uri.query ?: ""
        val devModeEnable = PreviewSettings.getInstance(requireContext()).devMode
        val pageType = if (devModeEnable && query.contains("previewType", true)) {
            uri.getQueryParameter("previewtype")
        } else null
        ShoppingCartRouter(requireContext()).openShoppingCartActivity(pageType)
        requireActivity().finish()
    }
}
