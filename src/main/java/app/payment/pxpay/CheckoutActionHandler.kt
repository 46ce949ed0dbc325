/*
 * Acts on the last status of the checkout chain. An invalid app shows an alert titled with the
 * statistics value, and a missing app shows delivery info. Resume starts the pay-process request,
 * and any other status, including null, does nothing.
 */
package app.payment.pxpay

import app.payment.pxpay.CheckoutAndDeliveryPresenter.PaymentStatus
import com.torlanix.data.model.shoppingcart.v4.StatisticsTypeDef
import cartapi.ShoppingCartApiClient as ApiClientHolder

internal class CheckoutActionHandler(
    private val presenter: CheckoutAndDeliveryPresenter,
    private val payTypeDisplayName: String,
    private val paymentResult: CheckoutAndDeliveryPresenter.PaymentApp?,
    private val statisticsType: StatisticsTypeDef
) : Function1<PaymentStatus?, Unit> {

    override fun invoke(it: PaymentStatus?) {
        when (it) {
            PaymentStatus.PaymentAppNotInvalid -> {
                presenter.view.showErrorAlert(statisticsType.value)
            }
            PaymentStatus.PaymentAppNotInstalled -> {
                // The app name is empty when no payment app was found.
                presenter.view.setDeliveryInfo(payTypeDisplayName, paymentResult?.name ?: "")
            }
            PaymentStatus.Resume -> {
                // PayProcessSubscriber hides this progress again in onComplete or onError.
                presenter.view.setProgressVisible(true)
                val dataHolder = presenter.dataHolder
                // The !! throws if the data manager holds no cart when Resume arrives.
                val shoppingCart = dataHolder.mDataManager.getShoppingCart()!!
                val disposable = com.google.android.exoplayer2.source.w_2.a(
                    ApiClientHolder.getService().requestPayProcess(shoppingCart),
                    "compose(...)"
                ).subscribeWith(PayProcessSubscriber(presenter))
                // Joins the shared composite so the request is disposed with the other checkout
                // work.
                dataHolder.compositeDisposable.add(disposable)
            }
            else -> {
            }
        }
    }
}
