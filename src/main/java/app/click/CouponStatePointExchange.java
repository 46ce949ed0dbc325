/*
 * Binds the detail screen for a point-exchange coupon. It fills title, subtitle, image, period,
 * usage, conditions, a fixed use-range row, description, shop info, a point-exchange notice and
 * tags. It then hides the exchange area and attaches the content.
 */
package app.click;

import android.text.Html;
import android.view.View;

import couponres.CouponResString;

public final class CouponStatePointExchange implements CouponStateBinder {

	/**
	 * Must be set before bind is called.
	 */
	public CouponDetailFragment fragment;

	@Override
	public final void bind(View viewPager) {
		CouponDetailFragment fragment = this.fragment;
		fragment.bindTitle();
		fragment.bindSubtitle();

		fragment.expanded = false;

		fragment.bindImage();

		fragment.bindValidPeriod();

		fragment.bindUsageInfo();

		fragment.bindCondition(false);

		String colon_space = fragment.getContext().getString(CouponResString.detail_item_title_use_range);
		fragment.addInfoItem(fragment.getContext().getString(CouponResString.detail_item_content_use_range), colon_space);
		fragment.bindDescription();

		fragment.bindShopInfo();

		// This notice row is always added, unlike the notice state, where it depends on whether
		// the coupon is collected.
		fragment.addInfoItem(Html.fromHtml(fragment.getContext().getString(CouponResString.detail_notice_pointexchagne)),
				fragment.getContext().getString(CouponResString.detail_item_title_notice));

		fragment.bindTags();

		fragment.pointExchangeLayout.setVisibility(View.GONE);

		fragment.attachContent(viewPager);
	}
}
