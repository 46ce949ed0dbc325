/*
 * Kotlin action that opens the coupon transfer sheet for the current coupon when transfer is
 * allowed, then returns Unit in every case.
 */
package app.click;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.torlanix.module.coupon.uiv2.transfer.CouponTransferFragment;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import model.CouponTicket;

public final class ShowCouponTransferAction implements Function0 {
	public final CouponDetailFragment fragment;
	public final CouponTicket transferListener;

	public ShowCouponTransferAction(CouponDetailFragment fragment, CouponTicket transferListener) {
		this.fragment = fragment;
		this.transferListener = transferListener;
	}

	@Override
	public final Object invoke() {
		FragmentActivity activity;
		CouponDetailFragment fragment = this.fragment;
		// The sheet opens only if the coupon is both transferable and collected and the fragment
		// has an activity; otherwise nothing happens.
		if (fragment.coupon.isTransferable && fragment.coupon.isCollected && (activity = fragment.activity) != null) {
			final FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
			final CouponDetailFragment coupon = fragment;
			long couponId = coupon.coupon.couponId;
			long shopId = coupon.coupon.shopId;

			// The ticket is passed together with the coupon's couponId and shopId. The tag lets
			// the fragment manager find the sheet once it is shown.
			CouponTransferFragment f = CouponTransferFragment.Companion.newInstance(transferListener, couponId, shopId);
			f.show(supportFragmentManager, "CouponTransferFragment");
		}
		return Unit.INSTANCE;
	}
}
