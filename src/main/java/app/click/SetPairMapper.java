/*
 * Rx mapper that stores the emitted ColorPair as the names of a shared DetailBundle and returns
 * that same bundle, replacing the null pair set by the combiner.
 */
package app.click;

import io.reactivex.functions.Function;

import app.lang.ColorPair;

public final class SetPairMapper implements Function<Object, CouponDetailPresenter.DetailBundle> {

	public final CouponDetailPresenter.DetailBundle builder;

	public SetPairMapper(CouponDetailPresenter.DetailBundle builder) {
		this.builder = builder;
	}

	@Override
	public final CouponDetailPresenter.DetailBundle apply(Object o) {
		ColorPair pair = (ColorPair) o;
		CouponDetailPresenter.DetailBundle builder = this.builder;
		// The bundle is changed in place, so every call returns the same instance.
		builder.names = pair;
		return builder;
	}
}
