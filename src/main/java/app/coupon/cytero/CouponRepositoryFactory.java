/*
 * Dagger factory whose get() builds a new CouponManager from an AppMigrationPrefs and a
 * CyteRoCache. It resolves both from their providers on every call.
 */
package app.coupon.cytero;

import app.launch.AppMigrationPrefs;

import cytero.cache.CyteRoCache;

import com.torlanix.module.coupon.service.CouponManager;

public final class CouponRepositoryFactory implements dagger.internal.Factory {
    public final javax.inject.Provider<CyteRoCache> cacheProvider;
    public final javax.inject.Provider<AppMigrationPrefs> serviceProvider;

    /**
     * The constructor takes the service provider first and the cache provider second, the reverse
     * of the field order, so callers must pass them in this order.
     */
    public CouponRepositoryFactory(javax.inject.Provider<AppMigrationPrefs> serviceProvider, javax.inject.Provider<CyteRoCache> cacheProvider) {
        this.serviceProvider = serviceProvider;
        this.cacheProvider = cacheProvider;
    }

    @Override
    public final Object get() {
        return new CouponManager(serviceProvider.get(), cacheProvider.get());
    }
}
