/*
 * Binds the full ticket view. It shows the ticket header and button, then fills the status,
 * conditions, limit, notice, tags and transfer info. The content is attached at the end.
 */
package app.click;

import android.view.View;

/**
 * states to show/hide views.
 */
public final class CouponTicketStateLayout implements CouponStateBinder {
	/**
	 * Must be set before bind is called.
	 */
	public CouponDetailFragment fragment;

	@Override
	public final void bind(View viewpager) {
		CouponDetailFragment fragment = this.fragment;
		fragment.setupTicket(fragment.getCouponTicketView());
		fragment.setTicketHeaderVisible(true);
		fragment.setTicketButtonVisible(true);
		fragment.bindTitle();
		fragment.bindSubtitle();
		fragment.expanded = false;
		fragment.bindImage();
		fragment.bindValidPeriod();
		fragment.bindTicketStatus();
		fragment.bindCondition(true);
		fragment.bindLimit();
		fragment.bindDescription();
		fragment.bindShopInfo();
		fragment.bindNotice();
		fragment.bindTags();
		// Compared with the no-ticket state, this binder also fills the ticket status and this
		// transfer section, which comes just before the content is attached.
		fragment.bindTransferInfo();
		fragment.attachContent(viewpager);
	}
}
