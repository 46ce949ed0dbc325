package app.click;

import android.app.Activity;

import app.coupon.cytero.CouponAnalytics;

import factory.FixedValueFactory;
import factory.ValueFactory;

import inject.ValueProvider;

/**
 * Creates a CouponDetailFragment bound to the injected activity and sets its analytics and origin.
 */
public final class CouponDetailFragmentFactory implements ValueFactory {

	public final NopLoggerFactory module;
	public final ValueProvider<Activity> activityProvider;
	public final ValueProvider<CouponAnalytics> analyticsProvider;
	public final ValueProvider<String> fromProvider;

	/**
	 * The module is stored but never read.
	 */
	public CouponDetailFragmentFactory(NopLoggerFactory module, ValueProvider activityProvider, ValueProvider analyticsProvider, FixedValueFactory fromProvider) {
		this.module = module;
		this.activityProvider = activityProvider;
		this.analyticsProvider = analyticsProvider;
		this.fromProvider = fromProvider;
	}

	@Override
	public final Object get() {
		Activity activity = activityProvider.get();
		CouponAnalytics analytics = analyticsProvider.get();
		String from = fromProvider.get();
		CouponDetailFragment fragment = new CouponDetailFragment(activity);
		// Analytics and origin are set right after construction, before the fragment is returned
		// for use.
		fragment.setCouponAnalytics(analytics);
		fragment.setFrom(from);
		return fragment;
	}
}
