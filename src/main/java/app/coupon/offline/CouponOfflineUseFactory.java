/*
 * Builds a new LoginPresenter on each call to get(), passing it the current values of the four
 * ValueProviders given at construction, in the same order as the fields. Nothing is cached between
 * calls. Each get() asks every provider again, so whatever a provider returns at that moment is
 * what the presenter receives.
 */
package app.coupon.offline;

import com.torlanix.module.coupon.ui.use.offline.wrapper.CouponOfflineUseActivityInfo;
import com.torlanix.module.coupon.ui.use.offline.wrapper.CouponOfflineUseDisplayData;

import factory.InstanceFactory;
import provision.ValueProvider;

public final class CouponOfflineUseFactory implements InstanceFactory {
    public final ValueProvider<CouponOfflineUseActivityInfo> activityInfoProvider;
    public final ValueProvider<CouponOfflineUseDisplayData> displayDataProvider;
    public final ValueProvider<BackInStockBinding> keyProvider;
    public final ValueProvider<OfflineBarcodeHelper> bProvider;
    
    /**
     * Only stores the providers; none of them is asked for a value until get() runs.
     */
    public CouponOfflineUseFactory(final ValueProvider<CouponOfflineUseActivityInfo> activityInfoProvider, final ValueProvider<CouponOfflineUseDisplayData> displayDataProvider, final ValueProvider<BackInStockBinding> keyProvider, final ValueProvider<OfflineBarcodeHelper> bProvider) {
        this.activityInfoProvider = activityInfoProvider;
        this.displayDataProvider = displayDataProvider;
        this.keyProvider = keyProvider;
        this.bProvider = bProvider;
    }
    
    @Override
    public Object get() {
        return new LoginPresenter(this.activityInfoProvider.get(), this.displayDataProvider.get(), this.keyProvider.get(), this.bProvider.get());
    }
}
