/*
 * Dagger factory that assembles a CouponDetailPresenter on each get. It first resolves the
 * fragment, context, coupon manager, coupon id, shop id, source string and coupon service from
 * their providers. It then adds a new CompositeDisposableHelper and a debug config built from the
 * same context.
 */
package app.click;

import android.content.Context;

import app.coupon.di.ContextProvider;
import app.coupon.cytero.CouponServiceFactory;

import com.torlanix.base.config.CouponCenterDebugConfig;
import com.torlanix.module.coupon.service.CouponManager;
import com.torlanix.module.coupon.service.CouponService;

import m4.CompositeDisposableHelper;

public final class CouponDetailPresenterFactory implements dagger.internal.Factory {

	public final NopLoggerFactory module;
	public final javax.inject.Provider<CouponDetailFragment> fragmentProvider;
	public final javax.inject.Provider<Context> contextProvider;
	public final javax.inject.Provider<CouponManager> serviceProvider;
	/**
	 * These Long values are unboxed with longValue in get, so a null from either id provider
	 * throws.
	 */
	public final javax.inject.Provider<Long> couponIdProvider;
	public final javax.inject.Provider<Long> shopIdProvider;
	public final javax.inject.Provider<String> fromProvider;
	public final javax.inject.Provider<CouponService> serviceAnalyticsProvider;

	/**
	 * Several providers are declared as concrete factory types and are stored as plain Providers.
	 */
	public CouponDetailPresenterFactory(NopLoggerFactory module, javax.inject.Provider fragmentProvider, ContextProvider contextProvider, javax.inject.Provider serviceProvider, javax.inject.Provider couponIdProvider, dagger.internal.Factory shopIdProvider, javax.inject.Provider fromProvider, CouponServiceFactory serviceAnalyticsProvider) {
		this.module = module;
		this.fragmentProvider = fragmentProvider;
		this.contextProvider = contextProvider;
		this.serviceProvider = serviceProvider;
		this.couponIdProvider = couponIdProvider;
		this.shopIdProvider = shopIdProvider;
		this.fromProvider = fromProvider;
		this.serviceAnalyticsProvider = serviceAnalyticsProvider;
	}

	@Override
	public final Object get() {
		CouponDetailFragment fragment = fragmentProvider.get();
		// Despite its name this holds the injected Context. It is passed both as the presenter's
		// first argument and to the debug config.
		Context statusBarHeightProvider = contextProvider.get();
		CouponManager serviceProvider = this.serviceProvider.get();
		long l = couponIdProvider.get().longValue();
		long l2 = shopIdProvider.get().longValue();
		String value = fromProvider.get();
		CouponService serviceAnalyticsProvider = this.serviceAnalyticsProvider.get();
		// Argument order matters: context, view, disposables, manager, coupon id, shop id, source,
		// service, debug config. Both ids are long values, so swapping them would still compile.
		return new CouponDetailPresenter(statusBarHeightProvider,
				fragment,
				new CompositeDisposableHelper(),
				serviceProvider, l, l2,
				value,
				serviceAnalyticsProvider,
				new CouponCenterDebugConfig(statusBarHeightProvider));
	}
}
