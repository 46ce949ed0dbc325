/*
 * Binds the detail screen for a coupon redeemed with points. It fills the ticket and information
 * sections and hides the use, take and transfer areas. It then shows the point-exchange button and
 * sets its text, colors, enabled state and click action from login state, remaining stock,
 * exchange end time and the presenter's point balance. The content is attached last, after the
 * button is configured.
 */
package app.click;

import android.view.View;

import java.util.Date;

import app.view.helper.CouponUtils;
import app.view.util.ThemeManager;

import app.quanelor.DispatchingClickListener;
import app.quanelor.RoutingClickListener;

import res.ColorRes;

import couponres.CouponResDrawable;
import couponres.CouponResString;

import couponmodel.Coupon2;

public final class CouponStateRedeemable implements CouponStateBinder {

	/**
	 * Must be set before bind is called; bind reads it once into a local.
	 */
	public CouponDetailFragment fragment;

	@Override
	public final void bind(View view) {
		CouponDetailFragment fragment = this.fragment;
		fragment.setupTicket(fragment.getCouponTicketView());
		// The ticket button is hidden here; the action in this state is the point-exchange button.
		fragment.setTicketButtonVisible(false);
		fragment.bindTitle();
		fragment.bindSubtitle();
		fragment.expanded = false;
		fragment.bindImage();
		fragment.bindValidPeriod();
		fragment.bindTicketStatus();
		fragment.bindCondition(false);
		fragment.bindLimit();
		fragment.bindDescription();
		fragment.bindShopInfo();
		fragment.bindNotice();
		fragment.bindTags();

		fragment.useCouponLayout.setVisibility(View.GONE);
		fragment.takeCouponLayout.setVisibility(View.GONE);
		fragment.transferLayout.setVisibility(View.GONE);
		fragment.pointExchangeLayout.setVisibility(View.VISIBLE);
		// Logged-out users skip every stock and balance check and get the login prompt instead.
		if (CouponUtils.isLoggedIn()) {
			Coupon2 coupon = fragment.coupon;
			// Exchange stays open only while stock is left and the end time in milliseconds is not
			// earlier than now. An end time equal to the current moment still counts as open.
			if (coupon.remainingQty > 0 &&
					coupon.exchangeEndTime.getTimeLong() >= new Date().getTime()) {
				// The balance is compared as a double. For example, exchangePoint 500 with a
				// balance of 499.5 disables the button, while a balance of 500 enables it.
				if (fragment.coupon.exchangePoint > fragment.presenter.getPointBalance().doubleValue()) {
					// The label casts the point cost to int, so 120.9 points shows as 120.
					fragment.pointExchangeButton.setText(
							fragment.getContext().getString(
									CouponResString.coupon_point_exchange_list_point_exchange,
									Integer.toString((int) fragment.coupon.exchangePoint)));
					// The disabled look uses fixed white text on the invalid background.
					fragment.pointExchangeButton.setTextColor(
							fragment.getContext().getResources().getColor(
									ColorRes.cms_color_white));
					fragment.pointExchangeButton.setBackgroundResource(
							CouponResDrawable.coupon_invalid_btn_bg);
					fragment.pointExchangeButton.setEnabled(false);
				} else {
					fragment.pointExchangeButton.setText(
							fragment.getContext().getString(
									CouponResString.coupon_point_exchange_list_point_exchange,
									Integer.toString((int) fragment.coupon.exchangePoint)));
					fragment.pointExchangeButton.setBackgroundResource(
							CouponResDrawable.coupon_common_button_bg);
					// In the enabled state the theme supplies the button colors instead of a fixed
					// text color.
					ThemeManager.getInstance().applyButtonTheme(fragment.pointExchangeButton);
					fragment.pointExchangeButton.setEnabled(true);
					// A click action is attached only in this enabled branch.
					fragment.pointExchangeButton.setOnClickListener(
							new DispatchingClickListener(fragment, 1));
				}
			} else {
				// Reached when no stock is left or the exchange end time has passed: the
				// all-redeemed text is shown and the button is disabled.
				fragment.pointExchangeButton.setText(
						fragment.getContext().getString(
								CouponResString.all_coupon_redeemed));
				fragment.pointExchangeButton.setTextColor(
						fragment.getContext().getResources().getColor(
								ColorRes.cms_color_white));
				fragment.pointExchangeButton.setBackgroundResource(
						CouponResDrawable.coupon_invalid_btn_bg);
				fragment.pointExchangeButton.setEnabled(false);
			}
		} else {
			fragment.pointExchangeButton.setText(fragment.getContext().getString(CouponResString.login_to_view_details));

			ThemeManager.getInstance().applyButtonTheme(fragment.pointExchangeButton);
			// The click goes through RoutingClickListener with selector 1.
			fragment.pointExchangeButton.setOnClickListener(new RoutingClickListener(fragment, 1));
		}
		fragment.attachContent(view);
	}
}
