/*
 * Handles a dialog button press for two screens, chosen by selector. Selector 0 finishes the
 * activity of the member-binding fragment. Any other value sends an analytics click event and
 * claims all coupons on a coupon list fragment. The object in target must match the type the
 * selector casts to, or the cast throws.
 */
package app.brivanor.binding;

import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

import com.torlanix.brivanor.memberbinding.MemberBindingFragment;
import com.torlanix.module.coupon.ui.list.CouponListFragment;

import na.AppStrings;

import analytics.AnalyticsTracker;

import common.LazyValue;

public final class MemberBindingClickListener implements DialogInterface.OnClickListener {

	/**
	 * Picks the branch in onClick: 0 for the member-binding fragment, anything else for the coupon
	 * list.
	 */
	public final int selector;
	public final Object target;

	public MemberBindingClickListener(Object target, int selector) {
		this.selector = selector;
		this.target = target;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		switch (selector) {
			case 0: {
				Fragment fragment = (MemberBindingFragment) target;
				fragment.requireActivity().finish();
				return;
			}
			default: {
				CouponListFragment couponList = (CouponListFragment) target;
				LazyValue lazyInstance = AnalyticsTracker.lazyInstance;
				// The event is built from three string resources, with the other arguments null.
				// It is sent before claimAll starts, so the click is recorded even if claiming
				// later fails.
				AnalyticsTracker.Factory.getInstance()
						.sendClickEvent(couponList.getContext().getString(AppStrings.fa_claim_all_coupon_popup), null,
								couponList.getContext().getString(AppStrings.fa_claim_all_coupon_item),
								couponList.getContext().getString(AppStrings.fa_e_coupon_list), null, null);
				couponList.claimAllHandler.claimAll();
				return;
			}
		}
	}
}
