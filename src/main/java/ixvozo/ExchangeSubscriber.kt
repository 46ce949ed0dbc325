package ixvozo

import exchange.ExchangePointCouponResult
import io.reactivex.subscribers.DisposableSubscriber

/** Hands the outcome of a point exchange request to its result handler. */
class ExchangeSubscriber(private val handler: ExchangeResultHandler) : DisposableSubscriber<ExchangePointCouponResult>() {
    override fun onNext(result: ExchangePointCouponResult) = handler.onExchanged(result)
    override fun onError(t: Throwable) = handler.onFailed(t)
    override fun onComplete() {}
}
