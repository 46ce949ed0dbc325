/*
 * Dagger factory that builds a new CouponDetailFragment on each get. It reads the activity, the
 * analytics session handler and the source string from their providers and sets them on the
 * fragment.
 */
package app.click;

import android.app.Activity;

import couponcore.SessionHandler;

public final class CouponDetailFragmentFactory implements dagger.internal.Factory {

	public final NopLoggerFactory module;
	public final javax.inject.Provider<Activity> activityProvider;
	public final javax.inject.Provider<SessionHandler> analyticsProvider;
	public final javax.inject.Provider<String> fromProvider;

	/**
	 * The source provider is typed as a Dagger Factory but is stored as a plain Provider.
	 */
	public CouponDetailFragmentFactory(NopLoggerFactory module, javax.inject.Provider activityProvider, javax.inject.Provider analyticsProvider, dagger.internal.Factory fromProvider) {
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
		// Each call makes a fresh fragment; no instance is cached in this factory.
		CouponDetailFragment fragment = new CouponDetailFragment(activity);
		fragment.setCouponAnalytics(analytics);
		fragment.setFrom(from);
		return fragment;
	}
}
