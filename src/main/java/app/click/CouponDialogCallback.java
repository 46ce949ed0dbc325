/*
 * Gift dialog listener that clears presenter state and reloads the detail fragment on both confirm
 * and dismiss. It also supplies the message the dialog shows.
 */
package app.click;

import coupon.dialog2.CouponGiftDialog;

public final class CouponDialogCallback implements CouponGiftDialog.Listener {
	public final CouponDetailFragment fragment;
	public final String message;

	public CouponDialogCallback(CouponDetailFragment fragment, String message) {
		this.fragment = fragment;
		this.message = message;
	}

	@Override
	public final void onConfirm() {
		// State is cleared before the reload, so the reload starts from a reset presenter.
		fragment.presenter.clearState();
		fragment.reload();
	}

	@Override
	public final void dismiss() {
		fragment.presenter.clearState();
		fragment.reload();
	}

	@Override
	public final String getMessage() {
		return message;
	}
}
