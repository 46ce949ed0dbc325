/*
 * Navigates to the my-coupons page with the detail fragment's context when the dialog button is
 * pressed. The button and dialog arguments are ignored.
 */
package app.click;

import android.content.DialogInterface;

import navigation.CouponStoreNavigator;

public final class OpenCouponListener implements DialogInterface.OnClickListener {

	public final CouponDetailFragment fragment;

	public OpenCouponListener(CouponDetailFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		CouponStoreNavigator.myCoupons().navigate(fragment.getContext());
	}
}
