/*
 * Factory for the coupon network cache, which needs a Context and the preferences for that
 * context. CouponComponent caches it, so one cache object serves the whole graph.
 */
package app.coupon.di;

import android.content.Context;

import cytero.cache.CyteRoCache;
import preferences.PreferencesProvider;

/**
 * Builds an CyteRoCache that reads from the app's shared preferences.
 */
public final class CouponNetworkProvider implements dagger.internal.Factory {
    public final CouponModule module;
    public final javax.inject.Provider<Context> contextProvider;

    public CouponNetworkProvider(CouponModule module, ContextProvider contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        // Fetching the context first means a missing context fails in ContextProvider before the
        // module null check runs.
        Context context = this.contextProvider.get();
        module.getClass();
        CyteRoCache cache = new CyteRoCache(context);
        // The preferences are assigned after construction and come from the same context that
        // built the cache.
        cache.prefs = PreferencesProvider.get(context);
        return cache;
    }
}
