/*
 * Logs the error's message, or empty text, under the presenter's class name.
 */
package app.payment.pxpay

import android.util.Log

internal class ErrorLogger : Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
        Log.e(CheckoutAndDeliveryPresenter::class.simpleName, it.message ?: "")
    }
}
