/*
 * Observes a coupon cancel request and reports the result to the detail fragment through the
 * presenter held by the cancel handler. On success it shows a toast, finishes the host activity if
 * one exists, and hides the progress view. On error it shows the message in a dialog, reapplies
 * the captured status, and hides the progress view.
 */
package app.click;

import android.app.Activity;
import android.view.View;

import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableCompletableObserver;

import couponres.CouponResString;


import app.util.ToastHelper;

import alert.AlertDialogHelper;

public final class CouponCancelObserver extends DisposableCompletableObserver {

	public final CouponDetailPresenter.CancelResultHandler callback;

	public CouponCancelObserver(CouponDetailPresenter.CancelResultHandler callback) {
		this.callback = callback;
	}

	@Override
	public final void onComplete() {
		CouponDetailPresenter presenter = callback.presenter;
		CouponDetailFragment fragment = (CouponDetailFragment) presenter.view;
		ToastHelper.show(fragment.getContext(), fragment.getContext().getString(
				CouponResString.cancel_successed));
		Activity activity = fragment.activity;
		// The fragment's activity field can be null; in that case only the toast and the progress
		// change happen.
		if (activity != null) {
			activity.finish();
		}

		((CouponDetailFragment) presenter.view).progressView.setVisibility(View.GONE);
	}

	@Override
	public final void onError(@NonNull Throwable throwable) {
		CouponDetailPresenter presenter = callback.presenter;
		String message = throwable.getMessage();
		// The dialog's button only dismisses it.
		AlertDialogHelper.showMessage(((CouponDetailFragment) presenter.view).getContext(), message, new DismissListener());

		CouponDetailFragment fragment = (CouponDetailFragment) presenter.view;
		// Reapplies the status held by the handler, so the screen shows that status again after
		// the failed cancel.
		fragment.applyStatus(callback.capturedStatus);
		fragment.progressView.setVisibility(View.GONE);
	}
}
