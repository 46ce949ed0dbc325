/*
 * Flowable subscriber that forwards each exchange result, and any error, to the presenter's detail
 * result handler.
 */
package app.click;

import exchange.ExchangePointCouponResult;


import io.reactivex.annotations.NonNull;
import io.reactivex.subscribers.ResourceSubscriber;

public final class CouponDetailSubscriber extends ResourceSubscriber {
	public final CouponDetailPresenter.DetailResultHandler callback;

	public CouponDetailSubscriber(CouponDetailPresenter.DetailResultHandler callback) {
		this.callback = callback;
	}

	@Override
	public final void onNext(Object o) {
		// Each item must be an ExchangePointCouponResult, or the cast throws.
		ExchangePointCouponResult data = (ExchangePointCouponResult) o;
		callback.onSuccess(data);
	}

	@Override
	public final void onError(@NonNull Throwable throwable) {
		callback.onError(throwable);
	}

	/**
	 * Completion needs no action, because each result is handled in onNext.
	 */
	@Override
	public final void onComplete() {
	}
}
