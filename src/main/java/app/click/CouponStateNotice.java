/*
 * Binds the detail screen without the ticket header, title or subtitle. It fills image, period,
 * extra and usage info, conditions, a fixed use-range row, description, shop info, an optional
 * notice and tags. It then hides the point-exchange area and attaches the content.
 */
package app.click;

import android.text.Html;
import android.text.Spanned;
import android.view.View;

import couponres.CouponResString;

import couponmodel.Coupon2;

public final class CouponStateNotice implements CouponStateBinder {

	public final CouponDetailFragment fragment;

	public CouponStateNotice(CouponDetailFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void bind(View viewpager) {
		fragment.expanded = false;

		fragment.bindImage();

		fragment.bindValidPeriod();

		fragment.bindExtraInfo();

		fragment.bindUsageInfo();

		fragment.bindCondition(false);

		String string = fragment.getContext().getString(CouponResString.detail_item_title_use_range);
		// The use-range row uses fixed resource text; addInfoItem takes the content first and the
		// title second.
		fragment.addInfoItem(fragment.getContext().getString(CouponResString.detail_item_content_use_range), string);

		fragment.bindDescription();

		fragment.bindShopInfo();

		Coupon2 c = fragment.coupon;
		// The notice appears only for coupons not yet collected. First-download coupons get their
		// own notice text, and both texts are parsed as HTML.
		if (!c.isCollected) {
			Spanned message = c.isFirstDownload()
					? Html.fromHtml(fragment.getContext().getString(CouponResString.detail_notice_firstdownload))
					: Html.fromHtml(fragment.getContext().getString(CouponResString.detail_notice));
			String title2 = fragment.getContext().getString(CouponResString.detail_item_title_notice);
			fragment.addInfoItem(message, title2);
		}

		fragment.bindTags();

		fragment.pointExchangeLayout.setVisibility(View.GONE);

		// Content is attached only after every section is bound.
		fragment.attachContent(viewpager);
	}
}
