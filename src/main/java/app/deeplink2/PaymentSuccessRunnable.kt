/*
 * Hands a finished in-app payment to the pay page's script by calling window.onPaymentSuccess with
 * the payment type and the payment data's JSON.
 */
package app.deeplink2

import com.google.android.gms.wallet.PaymentData
import com.torlanix.web.WebViewWithControlsFragment
import org.json.JSONObject
import payment.CartTarget

/** Hands a successful in-app payment back to the pay page's script. */
class PaymentSuccessRunnable(
    private val fragment: WebViewWithControlsFragment,
    private val paymentData: PaymentData?,
    private val paymentType: CartTarget?,
) : Runnable {
    override fun run() {
        // quote escapes the JSON and wraps it as a string literal, so the script gets text it must
        // parse, not an object.
        val data = JSONObject.quote(paymentData?.toJson().orEmpty())
        val type = JSONObject.quote(paymentType?.toString().orEmpty())
        // The && guard skips the call when the page defines no handler.
        fragment.getWebView()?.evaluateJavascript("window.onPaymentSuccess && window.onPaymentSuccess($type, $data)", null)
    }
}
