/*
 * Builds the root coupon object graph from a CouponModule and exposes each binding as a provider
 * field. Feature modules and factories in this package read these fields to wire their own
 * objects. Almost every binding is wrapped in DoubleCheck, so it is created on the first get() and
 * then shared. The context factory is the exception and is kept as a plain field.
 */
package app.coupon.di;

import com.torlanix.module.coupon.service.CouponManager;

import cytero.cache.CyteRoCache;
import couponcore.CouponHandler;
import app.coupon.cytero.CouponPreferences;
import app.coupon.cytero.CouponPreferencesFactory;
import app.coupon.cytero.CouponRepositoryFactory;
import couponcore.SessionHandler;
import app.launch.AppMigrationPrefs;
import launch.UserSession;

public final class CouponComponent implements CouponAppComponent {
    public final CouponModule module;
    /**
     * Self-reference, kept so that code holding the component can reach it through this field.
     */
    public final CouponComponent couponComponent = this;

    public final ContextProvider contextProvider;
    public final javax.inject.Provider<AppMigrationPrefs> apiConfig;
    public final javax.inject.Provider<CyteRoCache> networkClient;
    public final javax.inject.Provider<CouponManager> couponService;
    public final javax.inject.Provider<String> token;
    public final javax.inject.Provider<Integer> pageSize;
    public final javax.inject.Provider<UserSession> session;
    public final javax.inject.Provider<SessionHandler> sessionHandler;
    public final javax.inject.Provider<CouponPreferences> offlineStore;
    public final javax.inject.Provider<CouponHandler> emptyHandler;

    public CouponComponent(CouponModule module) {
        this.module = module;

        apiConfig = dagger.internal.DoubleCheck.provider(new ApiConfigProvider(module));
        // Left unwrapped, so context lookups are not cached. It must be assigned before the
        // network and preferences factories, which capture this field.
        contextProvider = new ContextProvider(module);
        networkClient = dagger.internal.DoubleCheck.provider(new CouponNetworkProvider(module, this.contextProvider));
        // Needs apiConfig and networkClient to exist already, because the repository factory
        // captures both providers.
        couponService = dagger.internal.DoubleCheck.provider(new CouponRepositoryFactory(this.apiConfig, this.networkClient));
        token = dagger.internal.DoubleCheck.provider(new AppStringProvider(module));
        // Kind 0 makes MultiProvider read the page size from AppConfig.
        pageSize = dagger.internal.DoubleCheck.provider(new MultiProvider(module, 0));
        session = dagger.internal.DoubleCheck.provider(new CouponServiceProvider(module));
        sessionHandler = dagger.internal.DoubleCheck.provider(new SessionManagerProvider(module));
        offlineStore = dagger.internal.DoubleCheck.provider(new CouponPreferencesFactory(this.contextProvider));
        // Supplies an EmptyCouponHandler that declares no members of its own.
        emptyHandler = dagger.internal.DoubleCheck.provider(new EmptyHandlerProvider(module));
    }
}
