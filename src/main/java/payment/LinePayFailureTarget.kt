package payment

import android.content.Context
import android.content.Intent
import app.navigation.NavigationTarget
import java.math.BigDecimal
import java.util.Locale

/**
 * Creates the in-app payment for a pay type. The wallet SDKs (Google Pay, TapPay EasyWallet) are
 * not part of this build, so each payment reports that it is not available.
 */
class LinePayFailureTarget(private val context: Context, private val payProcessData: String = "") {
    fun createPayment(type: CartTarget): PaymentProcessor? = when (type) {
        CartTarget.GooglePay, CartTarget.EasyWallet -> UnavailablePayment(type)
        else -> null
    }

    private class UnavailablePayment(private val type: CartTarget) : PaymentWebFlow {
        private var callback: ((String) -> Unit)? = null

        override fun getPaymentType(): CartTarget = type

        override fun pay(locale: Locale, amount: BigDecimal) {
            callback?.invoke("$type is not available")
        }

        override fun setCallback(callback: (String) -> Unit) {
            this.callback = callback
            callback("$type is not available")
        }

        override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?, callback: PaymentResultCallback) {
            callback.onError("$type is not available")
        }

        override fun handleUrl(url: String): NavigationTarget? = null
    }
}
