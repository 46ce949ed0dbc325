/*
 * Click handler for the detail screen's use button, which picks a confirmation dialog by the
 * coupon's use channel.
 */
package app.click;

import android.view.View;

import com.torlanix.module.coupon.service.CouponManager;

import callbacks.MultiCallback;

import coupon.dialog2.ExchangeDialogs;

import couponenum.CouponChannel;

import couponres.CouponResString;

public final class UseCouponClickListener implements View.OnClickListener {

	public final CouponDetailFragment fragment;

	public UseCouponClickListener(CouponDetailFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View view) {
		// App-channel coupons get the offline confirm dialog, which reports back through
		// MultiCallback with selector 2. Every other channel uses the fragment's own use dialog. A
		// null channel would throw on equals.
		if (fragment.coupon.useChannel.equals(CouponChannel.App)) {
			ExchangeDialogs.showOfflineCouponDialog(fragment.getContext(),
					fragment.getContext().getString(CouponResString.coupon_offline_dialog_confirm_use_msg),
					CouponManager.getDialogTitle(fragment.getContext(), fragment.coupon),
					new MultiCallback(fragment, 2)
			);
		} else {
			fragment.showUseDialog();
		}
	}
}
