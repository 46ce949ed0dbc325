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

/**
 * App-level coupon graph whose providers are shared by the feature modules.
 */
public final class CouponComponent implements CouponAppComponent {
    public final CouponModule module;
    public final CouponComponent couponComponent = this;

    public final ContextProvider contextProvider;
    public final tr.a_2<AppMigrationPrefs> apiConfig;
    public final tr.a_2<CyteRoCache> networkClient;
    public final tr.a_2<CouponManager> couponService;
    public final tr.a_2<String> token;
    public final tr.a_2<Integer> pageSize;
    public final tr.a_2<UserSession> session;
    public final tr.a_2<SessionHandler> sessionHandler;
    public final tr.a_2<CouponPreferences> offlineStore;
    public final tr.a_2<CouponHandler> emptyHandler;

    public CouponComponent(CouponModule module) {
        this.module = module;

        // Providers are created in dependency order: the context before the network cache, and the
        // cache and config before the repository.
        apiConfig = or.a_2.a(new ApiConfigProvider(module));
        contextProvider = new ContextProvider(module);
        networkClient = or.a_2.a(new CouponNetworkProvider(module, this.contextProvider));
        couponService = or.a_2.a(new CouponRepositoryFactory(this.apiConfig, this.networkClient));
        token = or.a_2.a(new AppStringProvider(module));
        // Kind 0 makes MultiProvider return the page size from the config.
        pageSize = or.a_2.a(new MultiProvider(module, 0));
        session = or.a_2.a(new CouponServiceProvider(module));
        sessionHandler = or.a_2.a(new SessionManagerProvider(module));
        offlineStore = or.a_2.a(new CouponPreferencesFactory(this.contextProvider));
        emptyHandler = or.a_2.a(new EmptyHandlerProvider(module));
    }
}
