/*
 * Handles the choice made in the exchange-way dialog. Checked exchanges the coupon online through
 * the fragment. Unchecked opens the exchange-location page for the coupon.
 */
package app.click;

import com.google.gson.Gson;

import app.api.WebUrlBuilder;

import com.torlanix.module.coupon.service.CouponManager;

import coupon.dialog2.ExchangeDialogs;

import navigation.CouponStoreNavigator;

public final class CouponUseCallback implements ExchangeDialogs.ExchangeWayCallback {

	public final CouponDetailFragment fragment;

	public CouponUseCallback(CouponDetailFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onChecked(boolean checked) {
		if (checked) {
			fragment.exchangeCoupon(CouponManager.ExchangeCallback.Online);
		} else {
			// The coupon is passed twice: its id goes into the URL and the whole object goes as
			// Gson JSON. The page is started from the fragment's activity, with null as the second
			// argument.
			String exchangeUrl = WebUrlBuilder.getExchangeLocationUrl(
					String.valueOf(fragment.coupon.id));
			CouponStoreNavigator.exchangeLocation(new Gson().toJson(fragment.coupon), exchangeUrl)
					.start(fragment.activity, null);
		}
	}
}
