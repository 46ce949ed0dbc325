/*
 * Dagger factory that assembles a CouponService from five providers: the CouponManager, the
 * CyteRoCache, a CyteRoStatusRepository, an Integer page size and a UserSession. Each get() call
 * resolves every provider again and builds a fresh service, so the factory itself shares no
 * instance between calls.
 */
package app.coupon.cytero;

import launch.UserSession;

import com.torlanix.module.coupon.service.CouponManager;
import com.torlanix.module.coupon.service.CouponService;

import cytero.cache.CyteRoCache;

public final class CouponServiceFactory implements dagger.internal.Factory {
    public final javax.inject.Provider<UserSession> clientProvider;
    public final javax.inject.Provider<CyteRoCache> cacheProvider;
    public final javax.inject.Provider<CouponManager> repositoryProvider;
    public final javax.inject.Provider<Integer> pageSizeProvider;
    public final javax.inject.Provider<CyteRoStatusRepository> statusRepositoryProvider;

    /**
     * The status repository arrives as a CyteRoStatusRepositoryFactory, which as a Dagger factory
     * is itself a Provider, so it fits the Provider-typed field.
     */
    public CouponServiceFactory(javax.inject.Provider<CouponManager> repositoryProvider, javax.inject.Provider<CyteRoCache> cacheProvider, CyteRoStatusRepositoryFactory statusRepositoryProvider, javax.inject.Provider<Integer> pageSizeProvider, javax.inject.Provider<UserSession> clientProvider) {
        this.repositoryProvider = repositoryProvider;
        this.cacheProvider = cacheProvider;
        this.statusRepositoryProvider = statusRepositoryProvider;
        this.pageSizeProvider = pageSizeProvider;
        this.clientProvider = clientProvider;
    }

    @Override
    public final Object get() {
        // intValue() unboxes the page size, so a provider that yields null makes get() throw
        // NullPointerException.
        return new CouponService(repositoryProvider.get(), cacheProvider.get(), statusRepositoryProvider.get(), pageSizeProvider.get().intValue(), clientProvider.get());
    }
}
