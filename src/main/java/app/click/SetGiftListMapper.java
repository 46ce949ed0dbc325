/*
 * Rx mapper that stores the emitted list as the locations of a shared DetailBundle and returns
 * that same bundle, so a chain can fill one bundle step by step.
 */
package app.click;

import io.reactivex.functions.Function;

import java.util.List;

public final class SetGiftListMapper implements Function<Object, CouponDetailPresenter.DetailBundle> {

	public final CouponDetailPresenter.DetailBundle builder;

	public SetGiftListMapper(CouponDetailPresenter.DetailBundle builder) {
		this.builder = builder;
	}

	@Override
	public final CouponDetailPresenter.DetailBundle apply(Object o) {
		List locations = (List) o;
		CouponDetailPresenter.DetailBundle builder = this.builder;
		// The bundle is changed in place, so every call returns the same instance.
		builder.locations = locations;
		return builder;
	}
}
