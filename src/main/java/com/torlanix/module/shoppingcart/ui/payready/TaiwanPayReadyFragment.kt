/*
 * Adapts the shared pay-ready web page to two wallet payment types. For Google Pay it reads the
 * cart total from the payment JSON and starts a processor; for EasyWallet it builds a processor
 * from the same JSON and registers a status callback. paymentFlow keeps that processor for
 * onActivityResult and link interception, so performPayment must run before either can act. Back
 * presses on a finish page ask for confirmation, and the inner web view client forwards page
 * events to the base fragment and routes links through a resolver.
 */
package com.torlanix.module.shoppingcart.ui.payready

import android.content.Intent
import android.graphics.Bitmap
import android.webkit.WebView
import android.webkit.WebViewClient
import app.deeplink2.AddCardBottomSheet
import app.deeplink2.DeepLinkResolver
import app.deeplink2.PayProcessViewModel
import app.deeplink2.PaymentSuccessRunnable
import app.deeplink2.RegisterStatusAction
import app.launch.StringIds
import app.resources.StringResources
import app.valnevik.DialogClickListener
import com.google.android.gms.wallet.PaymentData
import com.torlanix.base.views.dialog.AlertDialogFragment
import com.torlanix.utils.ProgressHelper
import alert.AlertDialogHelper
import java.math.BigDecimal
import locale.LocaleConfig
import login.social.DialogClickDispatcher
import brivanor.DialogDismissListener
import org.json.JSONException
import org.json.JSONObject
import payment.CartTarget
import payment.LinePayFailureTarget
import payment.PaymentProcessor
import payment.PaymentResultCallback
import payment.PaymentWebFlow
import tech.cherri.tpdirect.exception.TPDEasyWalletException

class TaiwanPayReadyFragment : PayReadyFragment() {

    /**
     * Created on first access; performPayment stores the raw payment JSON in its state before
     * choosing a payment type.
     */
    val viewModel: PayProcessViewModel by lazy { PayProcessViewModel(0) }

    /**
     * Stays null until performPayment builds a processor, and each matching call replaces it;
     * while null, activity results and web-flow link handling do nothing.
     */
    var paymentFlow: PaymentProcessor? = null

    override fun createWebViewClient(): WebViewClient = PayReadyWebViewClient()

    override fun getPayUrl(): String = "/Pay?k="

    override fun handleBackPress(): Boolean {
        val currentUrl = webView?.url
        // The page URL must contain "/Pay/Finish" with exact case, and its lowercase form must not
        // contain both "/choose" and "/pay/finish". For example ".../Pay/Finish/1" opens the
        // dialog, but ".../Choose/Pay/Finish" goes to the default handling.
        if (currentUrl != null &&
            currentUrl.contains("/Pay/Finish") &&
            !currentUrl.lowercase().let { it.contains("/choose") && it.contains("/pay/finish") }
        ) {
            AlertDialogFragment.Builder(this.activity).apply {
                setMessage(StringResources.PayReady_msg)
                setPositiveButton(StringResources.PayReady_backToHome, DialogClickListener(this@TaiwanPayReadyFragment, 1))
                setNegativeButton(StringIds.cancel, AddCardBottomSheet())
                show()
            }
            // Returning true consumes the back press while the dialog decides.
            return true
        }
        return super.handleBackPress()
    }

    @Throws(JSONException::class, TPDEasyWalletException::class)
    override fun performPayment(payProcessDataStr: String, paymentType: String) {
        viewModel.state.payProcessData = payProcessDataStr
        // Types are matched by the enum's string form; any other type stores the JSON but leaves
        // paymentFlow unchanged.
        if (paymentType == CartTarget.GooglePay.toString()) {
            paymentFlow = LinePayFailureTarget(requireContext()).createPayment(CartTarget.GooglePay)
            val shoppingCart = JSONObject(payProcessDataStr).getJSONObject("ShoppingCartV2")
            // Going through the double's string keeps the short decimal, so 199.5 becomes 199.5
            // rather than the long binary expansion BigDecimal(double) would give. A missing key
            // throws JSONException.
            val totalPayment = BigDecimal(shoppingCart.getDouble("TotalPayment").toString())
            paymentFlow?.pay(LocaleConfig(requireContext()).getLocale(), totalPayment)
        } else if (paymentType == CartTarget.EasyWallet.toString()) {
            // An empty payload skips setup and leaves any earlier paymentFlow in place. A detached
            // fragment sets paymentFlow to null, so setCallback is skipped.
            if (payProcessDataStr.isNotEmpty()) {
                paymentFlow = context?.let {
                    LinePayFailureTarget(it, payProcessDataStr).createPayment(CartTarget.EasyWallet)
                }
                paymentFlow?.setCallback(RegisterStatusAction(this))
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result goes to the current processor, which decides whether the request code is
        // its own.
        paymentFlow?.handleActivityResult(
            requestCode, 
            resultCode, 
            data, 
            object : PaymentResultCallback {
                override fun onSuccess(paymentData: PaymentData?) {
                    hideLoading()
                    // The payment type is read when the callback fires, from whatever processor is
                    // current at that moment.
                    val paymentTypeEnum = paymentFlow?.getPaymentType()
                    // If the fragment has no activity, success handling is silently dropped.
                    activity?.runOnUiThread(PaymentSuccessRunnable(this@TaiwanPayReadyFragment, paymentData, paymentTypeEnum))
                }
                
                override fun onError(msg: String) {
                    // Whatever the error message, the progress indicator is closed and the same
                    // not-available dialog is shown.
                    ProgressHelper.dismiss()
                    AlertDialogHelper.show(
                        context, 
                        null, 
                        context?.getString(StringResources.shoppingcart_google_pay_not_available),
                        context?.getString(StringResources.shoppingcart_google_pay_not_available_positive_title),
                        DialogClickDispatcher(this@TaiwanPayReadyFragment, 1),
                        context?.getString(StringResources.shoppingcart_google_pay_not_available_negative_title),
                        DialogDismissListener(1),
                        false
                    )
                }
            }
        )
    }

    inner class PayReadyWebViewClient : BaseWebViewClient() {
        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            onPageLoaded()
        }

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            handleUrlChanged(url)
        }

        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            // The fallback only yields a handler when the current processor is a web flow.
            val nav = DeepLinkResolver.resolve(paymentListener, url) {
                val flow = paymentFlow
                if (flow is PaymentWebFlow) flow.handleUrl(url) else null
            }
            // True stops the WebView from loading the URL itself; if the handler throws, the base
            // client decides instead.
            return if (nav != null) {
                try {
                    nav.handleUrl(activity, this@TaiwanPayReadyFragment, view, url)
                    true
                } catch (_: Exception) {
                   super.shouldOverrideUrlLoading(view, url)
                }
            } else {
                super.shouldOverrideUrlLoading(view, url)
            }
        }
    }
}
