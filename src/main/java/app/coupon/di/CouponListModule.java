/*
 * Builds the coupon-list screen's scope from CouponComponent and the activity. The activity is
 * wrapped once, and that holder feeds a cached adapter, a cached list helper and a cached list
 * view model. The view model also uses the component's session handler and coupon manager, plus a
 * caller-supplied view-model factory. createCouponService() assembles a service from the
 * component's shared singletons.
 */
package app.coupon.di;

import android.app.Activity;

import com.torlanix.base.config.ConfigOption;
import com.torlanix.module.coupon.service.CouponManager;
import com.torlanix.module.coupon.service.CouponService;
import com.torlanix.module.coupon.ui.list.CouponListViewModel;
import com.torlanix.module.coupon.ui.list.CouponListViewModelProvider;

import couponadapter.MyCouponAdapter;
import app.coupon.cytero.CyteRoStatusRepository;
import couponcore.SessionHandler;
import couponlist.CouponListHelperProvider;
import couponlist.MyCouponAdapterProvider;
import datasource.DataSource;
import listhelper.CouponListHelper;

public final class CouponListModule {

    public final CouponComponent component;
    public final dagger.internal.Factory activityHolder;
    public final javax.inject.Provider<CouponListHelper> adapterProvider;
    public final javax.inject.Provider<CouponListViewModel> listViewModelProvider;
    public final javax.inject.Provider<MyCouponAdapter> viewFactory;

    public CouponListModule(CouponComponent component, Activity activity, Boolean flag,
                     DataSource dataSource, CouponListViewModel.Factory viewModelFactory, ConfigOption config) {
        this.component = component;
        // InstanceFactory.create throws on a null activity. Every provider below reads the
        // activity through this holder.
        activityHolder = dagger.internal.InstanceFactory.create(activity);

        // Cached: one adapter per module instance.
        viewFactory = dagger.internal.DoubleCheck.provider(new MyCouponAdapterProvider(activityHolder));

        // Cached: one list helper per module instance.
        adapterProvider = dagger.internal.DoubleCheck.provider(new CouponListHelperProvider(activityHolder));

        // The caller's view-model factory is wrapped as a fixed instance so the view-model
        // provider can receive it like any other dependency.
        dagger.internal.Factory factoryHolder = dagger.internal.InstanceFactory.create(viewModelFactory);
        javax.inject.Provider<SessionHandler> sessionHandler = component.sessionHandler;
        javax.inject.Provider<CouponManager> couponManager = component.couponService;
        // Uses the component's singletons, so every list screen shares one session handler and one
        // coupon manager. Only the activity and factory are local to this module.
        listViewModelProvider = dagger.internal.DoubleCheck.provider(new CouponListViewModelProvider(activityHolder, sessionHandler, couponManager, factoryHolder));
    }

    /**
     * Each call builds a new CouponService. All its parts except the status repository are the
     * component's shared instances.
     */
    public final CouponService createCouponService() {

        return new CouponService(component.couponService.get(), component.networkClient.get(), new CyteRoStatusRepository(component.token.get()),
                component.pageSize.get().intValue(), component.session.get());
    }
}
