package app.click;

import android.content.Context;

import app.coupon.di.ContextProvider;
import app.coupon.cytero.CouponServiceFactory;

import com.torlanix.base.config.CouponCenterDebugConfig;
import com.torlanix.module.coupon.service.CouponManager;
import com.torlanix.module.coupon.service.CouponService;

import m4.CompositeDisposableHelper;

/**
 * Builds a CouponDetailPresenter from injected providers, with a new disposable helper and debug
 * config on every call.
 */
public final class CouponDetailPresenterFactory implements or.b_2 {

	public final NopLoggerFactory module;
	public final tr.a_2<CouponDetailFragment> fragmentProvider;
	public final tr.a_2<Context> contextProvider;
	public final tr.a_2<CouponManager> serviceProvider;
	public final tr.a_2<Long> couponIdProvider;
	public final tr.a_2<Long> shopIdProvider;
	public final tr.a_2<String> fromProvider;
	public final tr.a_2<CouponService> serviceAnalyticsProvider;

	/**
	 * The module is stored but never read when building the presenter.
	 */
	public CouponDetailPresenterFactory(NopLoggerFactory module, tr.a_2 fragmentProvider, ContextProvider contextProvider, tr.a_2 serviceProvider, tr.a_2 couponIdProvider, or.c_2 shopIdProvider, tr.a_2 fromProvider, CouponServiceFactory serviceAnalyticsProvider) {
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
		// Despite its name, this holds the injected Context.
		Context statusBarHeightProvider = contextProvider.get();
		CouponManager serviceProvider = this.serviceProvider.get();
		// Unboxing the coupon id or shop id throws if a provider returns null.
		long l = couponIdProvider.get().longValue();
		long l2 = shopIdProvider.get().longValue();
		String value = fromProvider.get();
		CouponService serviceAnalyticsProvider = this.serviceAnalyticsProvider.get();
		// The Context comes first, ahead of the fragment, and is reused to build the coupon center
		// debug config.
		return new CouponDetailPresenter(statusBarHeightProvider,
				fragment,
				new CompositeDisposableHelper(),
				serviceProvider, l, l2,
				value,
				serviceAnalyticsProvider,
				new CouponCenterDebugConfig(statusBarHeightProvider));
	}
}
