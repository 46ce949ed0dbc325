/*
 * Runs the global payment web page inside PayReadyFragment and supplies its pay path and its own
 * WebViewClient. performPayment saves the AliPay and WeChat payloads. The client later passes the
 * AliPay payload to the Hong Kong pay-channel check, and onBackPressed loads the WeChat payload.
 * The client also restarts the app on UnionPay requests and flags the AlipayHK EftPay page after a
 * load error; onResume reads and clears that flag. onBackPressed picks the back behaviour from the
 * current page URL, and onActivityCreated loads the cart and sends payment and shipping analytics.
 */
package com.torlanix.module.shoppingcart.ui.globalpayready

import alertdialog.OrderDialogCancelListener
import app.trades.OrderDialogClickListener
import analytics.AnalyticsTracker
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.StringRes
import androidx.annotation.VisibleForTesting
import app.launch.StringIds
import app.callback.PageCallback
import com.torlanix.base.config.AppConfig
import com.torlanix.base.config.CountryCode
import com.torlanix.base.views.dialog.AlertDialogFragment
import com.torlanix.module.shoppingcart.ui.payready.PayReadyFragment
import com.torlanix.utils.AlertUtils
import com.torlanix.web.WebViewWithControlsFragment.BaseWebViewClient
import na.AppStrings
import app.deeplink2.DeepLinkResolver
import dialogaction.BackToHomeAction
import dialogaction.DismissAction
import navigation.AppRestarter
import paychannel.PayChannelResult
import payment.CartTarget
import payment.PayChannelChecker
import app.resources.StringResources
import util.StringUtils
import java.util.UUID

class GlobalPayReadyFragment : PayReadyFragment() {

    /**
     * Stays empty until performPayment receives an AliPayHK EftPay payload.
     */
    private var aliPayPayload: String = ""
    /**
     * Null until a WechatPayHK EftPay payload arrives. While it is null, pressing back on a WeChat
     * page shows the error dialog.
     */
    private var wechatPayPayload: String? = null
    /**
     * Set by onReceivedError and cleared by onResume after the one reload.
     */
    private var shouldRefreshOnResume = false

    override fun getPayUrl(): String {
        return "/GlobalPay?k="
    }

    override fun createWebViewClient(): WebViewClient {
        return WebViewClientImpl()
    }

    inner class WebViewClientImpl : BaseWebViewClient() {

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            onWebPageFinished()
        }

        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            // The lambda is a fallback target. It returns one only for Hong Kong, and only when
            // PayChannelChecker accepts the URL together with the stored AliPay payload. Every
            // other country gets null.
            val target = DeepLinkResolver.resolve(paymentListener, url) {
                when (CountryCode.findByType(AppConfig.getCountry())) {
                    CountryCode.Hk -> {
                        val payChannelChecker = PayChannelChecker(activity)
                        if (payChannelChecker.canHandle(url, aliPayPayload)) PayChannelResult() else null
                    }
                    else -> null
                }
            }
            // If handleUrl throws, the exception is dropped and the URL goes to the base client
            // instead of returning true.
            if (target != null) {
                try {
                    target.handleUrl(activity, this@GlobalPayReadyFragment, view, url)
                    return true
                } catch (e: Exception) {
                }
            }

            return super.shouldOverrideUrlLoading(view, url)
        }

        override fun onPageStarted(view: WebView, url: String, bitmap: Bitmap?) {
            super.onPageStarted(view, url, bitmap)
            // Every new URL is reported to handleUrlChanged as soon as it starts loading.
            handleUrlChanged(url)
        }

        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            super.onReceivedError(view, request, error)
            // The AlipayHK EftPay page is reloaded in onResume after a load error
            if (currentUrl?.matches("(?i).*/paychannel/alipayhk/eftpay/.*".toRegex()) == true) {
                shouldRefreshOnResume = true
            }
        }

        override fun shouldInterceptRequest(
            view: WebView?,
            request: WebResourceRequest?
        ): WebResourceResponse? {
            val url = (request?.url)?.toString() ?: ""
            // The host must equal "unionpay", ignoring case. A parse failure counts as not
            // UnionPay.
            val isUnionPay = try {
                (Uri.parse(url).host?.equals("unionpay", true)
                    ?: false)
            } catch (e: Throwable) {
                false
            }
            if (StringUtils.isUnionPayUrl(url) || isUnionPay) {
                // The app restarts at the URL in the "url" query parameter and this activity
                // finishes. Without that parameter, the request just goes to the base client.
                request?.url?.getQueryParameter("url")?.let {
                    AppRestarter.forUrl(it).start(requireActivity())
                    activity?.finish()
                    return super.shouldInterceptRequest(view, request)
                }
            }
            return super.shouldInterceptRequest(view, request)
        }
    }

    override fun performPayment(payProcessDataStr: String, paymentType: String) {
        // Payloads for any other payment type are ignored.
        when (paymentType) {
            CartTarget.AliPayHKEftPay.toString() -> {
                aliPayPayload = payProcessDataStr
            }
            CartTarget.WechatPayHKEftPay.toString() -> {
                wechatPayPayload = payProcessDataStr
            }
        }
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    public override fun onBackPressed(): Boolean {
        // With no WebView, the base class decides.
        val webView = getWebView() ?: return super.onBackPressed()
        // On the finish page, back asks the user whether to go home and always consumes the event.
        if (webView.url?.contains("/Pay/Finish") == true) {
            AlertDialogFragment.Builder(activity)
                .apply {
                    setMessage(StringResources.PayReady_msg)
                    setPositiveButton(StringResources.PayReady_backToHome, BackToHomeAction(this@GlobalPayReadyFragment, 1))
                    setNegativeButton(StringIds.cancel, DismissAction(1))
                    show()
                }
            return true
        }
        val url = webView.url ?: ""
        if (StringUtils.isWechatPayUrl(url)) {
            wechatPayPayload?.apply {
                // The stored payload is loaded as a URL. Back is consumed whether or not a payload
                // exists.
                webView.loadUrl(this)
            } ?: run {
                showErrorDialog(StringResources.pay_ready_back_press_msg)
            }
            return true
        }
        val checkUrl = webView.url ?: ""
        // Allowed URLs get the default back. Any other URL counts as the app's own page if it
        // starts with the web host or its parsed host contains it.
        return if (StringUtils.isBackAllowedUrl(checkUrl)) {
            super.onBackPressed()
        } else {
            webView.url?.let {
                val isOwnUrl = try {
                    it.startsWith(AppConfig.getWebHost()) || (
                        Uri.parse(it).host?.contains(
                            AppConfig.getWebHost()
                        ) == true
                        )
                } catch (e: Exception) {
                    false
                }
                if (isOwnUrl) {
                    return super.onBackPressed()
                }
            }
            // Foreign pages, and pages with a null URL, block back and show the error dialog.
            showErrorDialog(
                StringResources.pay_ready_back_press_msg
            )
            return true
        }
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun showErrorDialog(@StringRes messageId: Int) {
        // Nothing is shown when the fragment has no activity.
        activity?.apply {
            val msg = getString(messageId)
            AlertUtils.showDialog(
                this,
                OrderDialogClickListener(this, 0),
                OrderDialogCancelListener(),
                null,
                msg,
                getString(StringIds.ok),
                getString(StringIds.cancel)
            )
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // If the activity does not implement PageCallback, paymentListener keeps its earlier
        // value.
        if (activity is PageCallback) {
            paymentListener = activity as PageCallback
        }
        shoppingCartData = shoppingCartDataManager.getShoppingCart()

        AnalyticsTracker.getInstance().sendScreenView(getString(AppStrings.fa_payment_shipment), 3, null, null)

        // Any null in the chain skips the event. One fresh UUID is shared by both payment calls,
        // so the two records carry the same id.
        shoppingCartData?.apply {
            this.shoppingCartData?.apply {
                this.selectedCheckoutPayTypeGroup?.apply {
                    this.statisticsTypeDef?.apply {
                        val uuid = UUID.randomUUID().toString()
                        AnalyticsTracker.logPaymentInfo(activity, this, uuid)
                        AnalyticsTracker.getInstance().sendPaymentInfo(this, uuid)
                    }
                }
            }
        }
        // Shipping info is sent on its own, whether or not payment info was sent.
        shoppingCartData?.apply {
            this.shoppingCartData?.apply {
                this.selectedCheckoutShippingTypeGroup?.apply {
                    this.shippingProfileTypeDef?.apply {
                        AnalyticsTracker.getInstance().sendShippingInfo(this)
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The reload needs both the EftPay URL and the error flag. Clearing the flag limits it to
        // one reload per error.
        if (currentUrl?.matches("(?i).*/paychannel/alipayhk/eftpay/.*".toRegex()) == true && shouldRefreshOnResume) {
            reloadWebView()
            shouldRefreshOnResume = false
        }
    }
}
