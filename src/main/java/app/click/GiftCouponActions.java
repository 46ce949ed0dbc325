/*
 * Navigation actions for a gift coupon's exchange result dialog: open the collected gift coupon
 * list, open the shopping cart, or open this coupon's detail. It also supplies the message the
 * dialog shows.
 */
package app.click;

import com.torlanix.data.model.cytero.v2.CouponType;

import coupon.dialog2.CouponExchangeResultDialog;

import p4.CouponListPage;
import coupon.CouponListRouter;

import app.routing.ShoppingCartRouter;

import couponmodel.Coupon2;

import navigation.CouponStoreNavigator;

public final class GiftCouponActions implements CouponExchangeResultDialog.GiftCouponBehavior {

	public final CouponDetailFragment fragment;
	public final String message;
	public final Coupon2 coupon;

	/**
	 * The message is stored as given; nothing here checks that it is not empty.
	 */
	public GiftCouponActions(CouponDetailFragment fragment, String messageNotEmpty, Coupon2 coupon) {
		this.fragment = fragment;
		this.message = messageNotEmpty;
		this.coupon = coupon;
	}

	@Override
	public final void goToMyList() {
		new CouponListRouter(fragment.getContext())
				.setTarget(CouponListPage.CollectedCouponList, CouponType.Gift)
				.navigate(fragment.getContext());
	}

	@Override
	public final void goToShoppingCart() {
		new ShoppingCartRouter(fragment.getContext()).openShoppingCart();
	}

	@Override
	public final void goToDetail() {
		Coupon2 c = coupon;
		// The detail is opened with the coupon's id and shop id, and the fixed string is passed as
		// its source argument.
		CouponStoreNavigator.couponDetail(c.id, c.shopId, "arg_from_my_gift_coupon")
				.navigate(fragment.getContext());
	}

	@Override
	public final String getMessage() {
		return message;
	}
}
