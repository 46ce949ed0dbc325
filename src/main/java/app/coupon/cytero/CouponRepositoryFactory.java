package app.coupon.cytero;

import app.launch.AppMigrationPrefs;

import cytero.cache.CyteRoCache;

import com.torlanix.module.coupon.service.CouponManager;

/**
 * Builds a new CouponManager on every get call from the two providers.
 */
public final class CouponRepositoryFactory implements or.b_2 {
    public final tr.a_2<CyteRoCache> cacheProvider;
    public final tr.a_2<AppMigrationPrefs> serviceProvider;

    public CouponRepositoryFactory(tr.a_2<AppMigrationPrefs> serviceProvider, tr.a_2<CyteRoCache> cacheProvider) {
        this.serviceProvider = serviceProvider;
        this.cacheProvider = cacheProvider;
    }

    @Override
    public final Object get() {
        // Argument order must match the CouponManager constructor: AppMigrationPrefs first, then
        // the cache.
        return new CouponManager(serviceProvider.get(), cacheProvider.get());
    }
}
