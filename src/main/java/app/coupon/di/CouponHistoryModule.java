/*
 * Builds the coupon-history screen's view-model provider from the activity and a caller-supplied
 * view-model factory. Both are wrapped as fixed instances, and the resulting provider is cached
 * with DoubleCheck.
 */
package app.coupon.di;

import android.app.Activity;

import com.torlanix.module.coupon.ui.history.CouponHistoryViewModel;
import com.torlanix.module.coupon.ui.history.CouponHistoryViewModelProvider;

import datasource.DataSource;

public final class CouponHistoryModule {

    public final dagger.internal.Factory activityProvider;
    public final javax.inject.Provider<CouponHistoryViewModel> historyViewModelProvider;

    public CouponHistoryModule(
            CouponComponent appComponent,
            Activity activity,
            DataSource dataSource,
            CouponHistoryViewModel.Factory adapterFactory) {
        // Kept as a field; InstanceFactory.create rejects a null activity.
        activityProvider = dagger.internal.InstanceFactory.create(activity);
        dagger.internal.Factory factoryHolder = dagger.internal.InstanceFactory.create(adapterFactory);
        // Cached, so repeated get() calls on this module return one view model.
        historyViewModelProvider = dagger.internal.DoubleCheck.provider(new CouponHistoryViewModelProvider(activityProvider, factoryHolder));
    }
}
