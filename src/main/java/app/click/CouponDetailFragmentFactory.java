package app.click;

import android.app.Activity;

import couponcore.SessionHandler;

/**
 * Creates a CouponDetailFragment bound to the injected activity and sets its analytics and origin.
 */
public final class CouponDetailFragmentFactory implements or.b_2 {

	public final NopLoggerFactory module;
	public final tr.a_2<Activity> activityProvider;
	public final tr.a_2<SessionHandler> analyticsProvider;
	public final tr.a_2<String> fromProvider;

	/**
	 * The module is stored but never read.
	 */
	public CouponDetailFragmentFactory(NopLoggerFactory module, tr.a_2 activityProvider, tr.a_2 analyticsProvider, or.c_2 fromProvider) {
		this.module = module;
		this.activityProvider = activityProvider;
		this.analyticsProvider = analyticsProvider;
		this.fromProvider = fromProvider;
	}

	@Override
	public final Object get() {
		Activity activity = activityProvider.get();
		SessionHandler analytics = analyticsProvider.get();
		String from = fromProvider.get();
		CouponDetailFragment fragment = new CouponDetailFragment(activity);
		// Analytics and origin are set right after construction, before the fragment is returned
		// for use.
		fragment.setCouponAnalytics(analytics);
		fragment.setFrom(from);
		return fragment;
	}
}
