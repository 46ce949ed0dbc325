/*
 * Binds the detail screen with the ticket header and button shown, without the ticket status or
 * transfer sections. Each section is filled in turn, and the content is attached last.
 */
package app.click;

import android.view.View;

public final class CouponStateNoTicket implements CouponStateBinder {

	/**
	 * Must be set before bind is called; bind reads it once into a local.
	 */
	public CouponDetailFragment fragment;

	@Override
	public final void bind(View view) {
		CouponDetailFragment fragment = this.fragment;
		fragment.setupTicket(fragment.getCouponTicketView());
		fragment.setTicketHeaderVisible(true);
		fragment.setTicketButtonVisible(true);
		fragment.bindTitle();
		fragment.bindSubtitle();
		fragment.expanded = false;
		fragment.bindImage();
		fragment.bindValidPeriod();
		fragment.bindCondition(true);
		fragment.bindLimit();
		fragment.bindDescription();
		fragment.bindShopInfo();
		fragment.bindNotice();
		fragment.bindTags();
		fragment.attachContent(view);
	}
}
