package app.coupon.di;

import com.torlanix.module.coupon.ui.use.offline.wrapper.CouponOfflineUseActivityInfo;
import com.torlanix.module.coupon.ui.use.offline.wrapper.CouponOfflineUseDisplayData;

import app.coupon.offline.CouponOfflineUseFactory;
import offline.CouponOfflineUseUIDisposable;
import offline.CouponOfflineUseUIDisposableEmpty;
import offlinedi.OfflineBarcodeHelperFactory;
import offlinedi.OfflineUseDisposableFactory;

public final class CouponOfflineUseModule {

    public final tr.a_2<CouponOfflineUseUIDisposable> repoProvider;
    public final or.c_2 infoHolder;
    public final tr.a_2<CouponOfflineUseUIDisposableEmpty> presenterProvider;
    public final or.c_2 dataHolder;
    public final CouponOfflineUseFactory useCase;

    public CouponOfflineUseModule(CouponComponent component, CouponOfflineUseActivityInfo activityInfo, CouponOfflineUseDisplayData displayData) {
        infoHolder = or.c_2.a(activityInfo);
        // Display data may be null, and then the shared empty holder is used.
        dataHolder = displayData == null ? or.c_2.b : new or.c_2<>(displayData);
        presenterProvider = or.a_2.a(new OfflineBarcodeHelperFactory(component.contextProvider));
        repoProvider = or.a_2.a(new OfflineUseDisposableFactory(component.contextProvider));
        // The use case is created directly rather than wrapped, so every call on it returns new
        // objects.
        useCase = new CouponOfflineUseFactory(infoHolder, dataHolder, this.presenterProvider, this.repoProvider);
    }
}
