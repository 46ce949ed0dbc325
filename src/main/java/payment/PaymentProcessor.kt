package payment

import android.content.Intent
import java.math.BigDecimal
import java.util.Locale

/** An in-app payment started from the pay page (Google Pay, EasyWallet). */
interface PaymentProcessor {
    fun getPaymentType(): CartTarget
    fun pay(locale: Locale, amount: BigDecimal)
    fun setCallback(callback: (String) -> Unit)
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?, callback: PaymentResultCallback)
}
