package androidx.media3.exoplayer.analytics

import app.payment.pxpay.CheckoutAndDeliveryPresenter
import app.payment.pxpay.CheckoutAndDeliveryPresenter.PaymentStatus
import io.reactivex.FlowableEmitter
import io.reactivex.FlowableOnSubscribe

/**
 * Tells whether a payment can go on in its app: without an app it goes on; with one, it goes on
 * when the app is installed and otherwise reports it missing.
 */
internal class g0_2(
    private val paymentApp: CheckoutAndDeliveryPresenter.PaymentApp?,
    private val presenter: CheckoutAndDeliveryPresenter
) : FlowableOnSubscribe<PaymentStatus> {
    override fun subscribe(emitter: FlowableEmitter<PaymentStatus>) {
        val installed = paymentApp == null || presenter.view.isValidCode(0, paymentApp.packageName)
        emitter.onNext(if (installed) PaymentStatus.Resume else PaymentStatus.PaymentAppNotInstalled)
        emitter.onComplete()
    }
}
