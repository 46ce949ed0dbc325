/*
 * Rx mapper that writes the emitted description string into a shared DetailBundle and returns that
 * same bundle, so a chain can fill one bundle step by step.
 */
package app.click;

import io.reactivex.functions.Function;

public final class SetDescriptionMapper implements Function<Object, CouponDetailPresenter.DetailBundle> {

	public final CouponDetailPresenter.DetailBundle builder;

	public SetDescriptionMapper(CouponDetailPresenter.DetailBundle builder) {
		this.builder = builder;
	}

	@Override
	public final CouponDetailPresenter.DetailBundle apply(Object o) {
		String description = (String) o;
		CouponDetailPresenter.DetailBundle builder = this.builder;
		// The bundle is changed in place, so every call returns the same instance.
		builder.description = description;
		return builder;
	}
}
