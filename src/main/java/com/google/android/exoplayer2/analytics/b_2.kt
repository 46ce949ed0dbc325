package com.google.android.exoplayer2.analytics

import app.payment.pxpay.CheckoutAndDeliveryPresenter
import app.payment.pxpay.CheckoutAndDeliveryPresenter.PaymentStatus
import com.torlanix.data.model.shoppingcart.v4.StatisticsTypeDef
import androidx.fragment.app.Fragment
import io.reactivex.FlowableEmitter
import io.reactivex.FlowableOnSubscribe
import payment.CartTarget
import payment.LinePayFailureTarget
import payment.PaymentWebFlow

/**
 * Asks the wallet behind [statisticsType] (Google Pay) whether it can pay: it goes on when it can,
 * otherwise the pay type cannot be used here.
 */
internal class b_2(
    private val presenter: CheckoutAndDeliveryPresenter,
    private val statisticsType: StatisticsTypeDef
) : FlowableOnSubscribe<PaymentStatus> {
    // Only Google Pay comes here (PaymentAvailabilityMapper); [statisticsType] names it.
    override fun subscribe(emitter: FlowableEmitter<PaymentStatus>) {
        val payment = LinePayFailureTarget((presenter.view as Fragment).requireContext()).createPayment(CartTarget.GooglePay) as? PaymentWebFlow
        if (payment == null) {
            emitter.onNext(PaymentStatus.Resume)
            emitter.onComplete()
            return
        }
        // The wallet answers with a message only when it cannot pay.
        var answered = false
        payment.setCallback {
            if (!answered) {
                answered = true
                emitter.onNext(PaymentStatus.PaymentAppNotInvalid)
                emitter.onComplete()
            }
        }
        if (!answered) {
            emitter.onNext(PaymentStatus.Resume)
            emitter.onComplete()
        }
    }
}
