/*
 * Asks the detail fragment's presenter to remove the coupon now shown when the dialog button is
 * pressed, whichever button it was.
 */
package app.click;

import android.content.DialogInterface;

public final class ConfirmRemoveListener implements DialogInterface.OnClickListener {

	public final CouponDetailFragment fragment;

	public ConfirmRemoveListener(CouponDetailFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int i) {
		fragment.presenter.removeCoupon(fragment.coupon);
	}
}
