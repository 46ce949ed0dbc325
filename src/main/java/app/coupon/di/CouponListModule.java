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
    public final or.c_2 activityHolder;
    public final tr.a_2<CouponListHelper> adapterProvider;
    public final tr.a_2<CouponListViewModel> listViewModelProvider;
    public final tr.a_2<MyCouponAdapter> viewFactory;

    /**
     * The flag, data source and config are accepted but not used here.
     */
    public CouponListModule(CouponComponent component, Activity activity, Boolean flag,
                     DataSource dataSource, CouponListViewModel.Factory viewModelFactory, ConfigOption config) {
        this.component = component;
        activityHolder = or.c_2.a(activity);

        // The adapter, helper and view model all share the same activity holder.
        viewFactory = or.a_2.a(new MyCouponAdapterProvider(activityHolder));

        adapterProvider = or.a_2.a(new CouponListHelperProvider(activityHolder));

        or.c_2 factoryHolder = or.c_2.a(viewModelFactory);
        tr.a_2<SessionHandler> sessionHandler = component.sessionHandler;
        tr.a_2<CouponManager> couponManager = component.couponService;
        // The view model takes its session handler and coupon manager from the app component.
        listViewModelProvider = or.a_2.a(new CouponListViewModelProvider(activityHolder, sessionHandler, couponManager, factoryHolder));
    }

    /**
     * Each call builds a new service from the current values of the component's providers.
     */
    public final CouponService createCouponService() {

        return new CouponService(component.couponService.get(), component.networkClient.get(), new CyteRoStatusRepository(component.token.get()),
                component.pageSize.get().intValue(), component.session.get());
    }
}
