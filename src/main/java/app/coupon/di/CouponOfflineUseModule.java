/*
 * Builds the offline coupon-use scope from CouponComponent, the activity info and optional display
 * data. Two context-based providers are created and cached. They are then combined with both
 * holders into a single use-case factory. Construction order matters, because the use-case factory
 * captures the fields assigned before it.
 */
package app.coupon.di;

import com.torlanix.module.coupon.ui.use.offline.wrapper.CouponOfflineUseActivityInfo;
import com.torlanix.module.coupon.ui.use.offline.wrapper.CouponOfflineUseDisplayData;

import app.coupon.offline.CouponOfflineUseFactory;
import offline.CouponOfflineUseUIDisposable;
import offline.CouponOfflineUseUIDisposableEmpty;
import offlinedi.OfflineBarcodeHelperFactory;
import offlinedi.OfflineUseDisposableFactory;

public final class CouponOfflineUseModule {

    public final javax.inject.Provider<CouponOfflineUseUIDisposable> repoProvider;
    public final dagger.internal.Factory infoHolder;
    public final javax.inject.Provider<CouponOfflineUseUIDisposableEmpty> presenterProvider;
    public final dagger.internal.Factory dataHolder;
    public final CouponOfflineUseFactory useCase;

    public CouponOfflineUseModule(CouponComponent component, CouponOfflineUseActivityInfo activityInfo, CouponOfflineUseDisplayData displayData) {
        // create throws if the activity info is null, so it is mandatory.
        infoHolder = dagger.internal.InstanceFactory.create(activityInfo);
        // createNullable lets the display data be null, so the screen can be built without it.
        dataHolder = dagger.internal.InstanceFactory.createNullable(displayData);
        // Both cached providers take the component's context factory, which is uncached, so they
        // read the current context when first used.
        presenterProvider = dagger.internal.DoubleCheck.provider(new OfflineBarcodeHelperFactory(component.contextProvider));
        repoProvider = dagger.internal.DoubleCheck.provider(new OfflineUseDisposableFactory(component.contextProvider));
        // Not wrapped in DoubleCheck and assigned last, because it captures both holders and both
        // providers.
        useCase = new CouponOfflineUseFactory(infoHolder, dataHolder, this.presenterProvider, this.repoProvider);
    }
}
