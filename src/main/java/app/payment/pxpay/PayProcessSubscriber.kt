/*
 * Consumes the pay-process request that CheckoutActionHandler starts on Resume, and ends the
 * progress that handler showed.
 */
package app.payment.pxpay

import com.torlanix.data.model.apiresponse.ReturnCode
import rx.BaseSubscriber
import app.api.ApiErrorCode

/**
 * Maps the pay-process reply onto the view. Return codes outside the four handled ones show
 * nothing, and progress is hidden in onComplete and onError.
 */
internal class PayProcessSubscriber(private val presenter: CheckoutAndDeliveryPresenter) : BaseSubscriber<ReturnCode>() {
    /**
     * Progress is hidden at completion, after onNext has already shown any dialog or message.
     */
    override fun onComplete() {
        presenter.view.setProgressVisible(false)
    }

    override fun onNext(returnCode: ReturnCode) {
        when (ApiErrorCode.from(returnCode.ReturnCode)) {
            ApiErrorCode.API0001 -> {
                // The statistics value is empty when no pay type group is selected; the request
                // and result codes are the presenter's stored ones.
                presenter.view.showPaymentRetry(returnCode, presenter.currentSelection().selectedCheckoutPayTypeGroup?.statisticsTypeDef.orEmpty(), presenter.requestCode, presenter.resultCode)
            }
            ApiErrorCode.API0002 -> {
                presenter.view.reloadCheckout()
            }
            ApiErrorCode.API0006 -> {
                presenter.view.showPaymentFailed(returnCode, presenter.currentSelection().selectedCheckoutPayTypeGroup?.statisticsTypeDef.orEmpty(), presenter.requestCode, presenter.resultCode)
            }
            ApiErrorCode.API0007 -> {
                // A missing Message is shown as empty text.
                presenter.view.showErrorMessage(returnCode.Message.orEmpty())
            }
            else -> {
            }
        }
    }

    /**
     * Any stream failure is reported as a network error, whatever its cause.
     */
    override fun onError(error: Throwable) {
        presenter.view.setProgressVisible(false)
        presenter.view.showPaymentNetworkError()
    }
}
