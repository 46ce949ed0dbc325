/*
 * Turns a payment status into the Flowable the checkout flow continues with, depending on the
 * country code and the payment type it was built with. A missing payment app is passed on
 * unchanged except in the Px country for PXPayPlus, where the PXPay app is looked up and its
 * result goes to PxPayUpgradeStatusMapper. Any other status either starts the GooglePay source or
 * emits Resume.
 */
package app.payment.pxpay

import androidx.media3.exoplayer.analytics.g0_2
import com.google.android.exoplayer2.analytics.b_2
import com.torlanix.base.config.AppConfig
import com.torlanix.base.config.CountryCode
import com.torlanix.data.model.shoppingcart.v4.StatisticsTypeDef
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.functions.Function

/**
 * Payment status map.
 * this will depend on country specific setting and
 * payment platform setting.
 */
internal class PaymentAvailabilityMapper(
    private val paymentManager: CheckoutAndDeliveryPresenter,
    private val statisticsType: StatisticsTypeDef
) :
    Function<CheckoutAndDeliveryPresenter.PaymentStatus, Flowable<out Any>>,
    Function1<CheckoutAndDeliveryPresenter.PaymentStatus, Flowable<out Any>> {

    /**
     * Delegates to apply so the same object serves as both an RxJava Function and a Kotlin
     * function.
     */
    override fun invoke(paymentStatus: CheckoutAndDeliveryPresenter.PaymentStatus): Flowable<out Any> = apply(paymentStatus)

    override fun apply(paymentStatus: CheckoutAndDeliveryPresenter.PaymentStatus): Flowable<out Any> {
        return when (paymentStatus) {
            CheckoutAndDeliveryPresenter.PaymentStatus.PaymentAppNotInstalled -> {
                // default to PxPay.
                if (CountryCode.findByType(AppConfig.getCountryCode()) != CountryCode.Px || statisticsType != StatisticsTypeDef.PXPayPlus) {
                    Flowable.just(paymentStatus)
                } else {
                    // support to upgrade for px pay plus.
                    val paymentApp = paymentManager.getPaymentApp(StatisticsTypeDef.PXPay)
                    // Both created sources use BUFFER, so items emitted faster than they are
                    // requested are queued, not dropped.
                    Flowable.create(
                        g0_2(paymentApp, paymentManager),
                        BackpressureStrategy.BUFFER
                    )
                        .flatMap(PxPayUpgradeStatusMapper(paymentManager))
                }
            }
            else -> {
                if (statisticsType == StatisticsTypeDef.GooglePay) {
                    Flowable.create(
                        b_2(paymentManager, statisticsType),
                        BackpressureStrategy.BUFFER
                    )
                } else Flowable.just(CheckoutAndDeliveryPresenter.PaymentStatus.Resume)
            }
        }
    }
}
