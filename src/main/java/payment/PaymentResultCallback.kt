package payment

import com.google.android.gms.wallet.PaymentData

/** The outcome of an in-app payment. */
interface PaymentResultCallback {
    fun onSuccess(paymentData: PaymentData?)
    fun onError(msg: String)
}
