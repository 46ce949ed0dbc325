/*
 * Dialog button handler that asks the presenter to use the fragment's coupon in a given exchange
 * mode.
 */
package app.click;

import android.content.DialogInterface;

import com.torlanix.module.coupon.service.CouponManager;

public final class UseCouponListener implements DialogInterface.OnClickListener {

	public final CouponDetailFragment fragment;
	/**
	 * Passed unchanged to useCoupon.
	 */
	public final CouponManager.ExchangeCallback listener;

	public UseCouponListener(CouponDetailFragment fragment, CouponManager.ExchangeCallback listener) {
		this.fragment = fragment;
		this.listener = listener;
	}

	/** The detail page's exchange confirm: exchanged online, as its exchange button is. */
	public UseCouponListener(CouponDetailFragment fragment) {
		this(fragment, CouponManager.ExchangeCallback.Online);
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int x) {
		CouponDetailFragment fragment = this.fragment;
		CouponManager.ExchangeCallback listener = this.listener;
		// The coupon is read when the button is clicked, not at construction, so it is whatever
		// coupon the fragment holds at that moment.
		fragment.presenter.useCoupon(fragment.coupon, listener);
	}
}
