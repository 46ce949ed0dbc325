package app.coupon.cytero;

import launch.UserSession;

import com.torlanix.module.coupon.service.CouponManager;
import com.torlanix.module.coupon.service.CouponService;

import cytero.cache.CyteRoCache;

/**
 * Builds a new CouponService on every get call from five providers.
 */
public final class CouponServiceFactory implements or.b_2 {
    public final tr.a_2<UserSession> clientProvider;
    public final tr.a_2<CyteRoCache> cacheProvider;
    public final tr.a_2<CouponManager> repositoryProvider;
    public final tr.a_2<Integer> pageSizeProvider;
    public final tr.a_2<CyteRoStatusRepository> statusRepositoryProvider;

    /**
     * Parameter order differs from the CouponService constructor order; keep get's argument order
     * matched to CouponService, not to this signature.
     */
    public CouponServiceFactory(tr.a_2<CouponManager> repositoryProvider, tr.a_2<CyteRoCache> cacheProvider, CyteRoStatusRepositoryFactory statusRepositoryProvider, tr.a_2<Integer> pageSizeProvider, tr.a_2<UserSession> clientProvider) {
        this.repositoryProvider = repositoryProvider;
        this.cacheProvider = cacheProvider;
        this.statusRepositoryProvider = statusRepositoryProvider;
        this.pageSizeProvider = pageSizeProvider;
        this.clientProvider = clientProvider;
    }

    @Override
    public final Object get() {
        // intValue unboxes the page size, so a null from its provider throws here.
        return new CouponService(repositoryProvider.get(), cacheProvider.get(), statusRepositoryProvider.get(), pageSizeProvider.get().intValue(), clientProvider.get());
    }
}
