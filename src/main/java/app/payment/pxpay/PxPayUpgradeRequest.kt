package app.payment.pxpay

import app.payment.pxpay.CheckoutAndDeliveryPresenter.PaymentStatus
import com.torlanix.data.model.apiresponse.ReturnCode
import io.reactivex.Flowable
import io.reactivex.functions.Function

/**
 * The shop's answer on the member's PX Pay upgrade: a member whose PX Pay is upgraded pays in it
 * (Resume); otherwise PX Pay Plus's app is still missing.
 */
internal class PxPayUpgradeRequest(private val presenter: CheckoutAndDeliveryPresenter) : Function<ReturnCode, Flowable<out Any>> {
    override fun apply(returnCode: ReturnCode): Flowable<out Any> {
        presenter.view.setProgressVisible(false)
        val upgraded = returnCode.ReturnCode == "API0001" && returnCode.Data.toBoolean()
        return Flowable.just(if (upgraded) PaymentStatus.Resume else PaymentStatus.PaymentAppNotInstalled)
    }
}
