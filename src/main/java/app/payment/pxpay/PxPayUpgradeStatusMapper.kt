/*
 * Second step of the PxPayPlus path: a missing app is re-emitted as is, while any other status
 * turns on the progress indicator, requests the upgrade status for the current shop and hands the
 * response to PxPayUpgradeRequest.
 */
package app.payment.pxpay

import com.google.android.exoplayer2.source.w_2
import com.torlanix.base.api.TorlaNixApiClientV2
import com.torlanix.base.config.AppConfig
import io.reactivex.Flowable
import io.reactivex.functions.Function

/**
 * Payment status maps to the PxPay Plus upgrade status.
 * a missing payment app is passed on as it is.
 */
internal class PxPayUpgradeStatusMapper(private val paymentManager: CheckoutAndDeliveryPresenter) :
    Function<CheckoutAndDeliveryPresenter.PaymentStatus, Flowable<out Any>> {

    override fun apply(paymentStatus: CheckoutAndDeliveryPresenter.PaymentStatus): Flowable<out Any> {
        return when (paymentStatus) {
            CheckoutAndDeliveryPresenter.PaymentStatus.PaymentAppNotInstalled -> Flowable.just(paymentStatus)
            else -> {
                // Progress is turned on here before the request; nothing in this class turns it
                // off.
                paymentManager.view.setProgressVisible(true)
                w_2.a(
                    TorlaNixApiClientV2.getApiService().getPxPayPlusUpgradeStatus(AppConfig.getShopId()),
                    "compose(...)"
                )
                    .flatMap(PxPayUpgradeRequest(paymentManager))
            }
        }
    }
}
