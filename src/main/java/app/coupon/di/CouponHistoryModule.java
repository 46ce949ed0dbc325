package app.coupon.di;

import android.app.Activity;

import com.torlanix.module.coupon.ui.history.CouponHistoryViewModel;
import com.torlanix.module.coupon.ui.history.CouponHistoryViewModelProvider;

import datasource.DataSource;

public final class CouponHistoryModule {

    public final or.c_2 activityProvider;
    public final tr.a_2<CouponHistoryViewModel> historyViewModelProvider;

    /**
     * Only the activity and adapter factory are used; the component and data source are not.
     */
    public CouponHistoryModule(
            CouponComponent appComponent,
            Activity activity,
            DataSource dataSource,
            CouponHistoryViewModel.Factory adapterFactory) {
        activityProvider = or.c_2.a(activity);
        or.c_2 factoryHolder = or.c_2.a(adapterFactory);
        // The view model provider is wrapped once, so every call on it goes through the same
        // wrapper.
        historyViewModelProvider = or.a_2.a(new CouponHistoryViewModelProvider(activityProvider, factoryHolder));
    }
}
