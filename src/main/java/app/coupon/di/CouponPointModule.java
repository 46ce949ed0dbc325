package app.coupon.di;

import com.torlanix.module.coupon.ui.point.IxvoZoAdapter;
import com.torlanix.module.coupon.ui.point.IxvoZoListActivity;

import app.coupon.cytero.CouponServiceFactory;
import app.coupon.cytero.CyteRoStatusRepositoryFactory;
import ixvozo.IxvoZoView;
import ixvozo.CouponPointLoader;
import couponpointdi.IxvoZoAdapterProvider;
import couponpointdi.IxvoZoViewProvider;
import couponpointdi.CouponPointLoaderProvider;
import couponpointdi.WalletProviderFactory;
import m4.CompositeDisposableHelper;
import app.wallet.WalletProvider;

public final class CouponPointModule {

    public final tr.a_2<IxvoZoAdapter> adapterProvider;
    public final tr.a_2<WalletProvider> eventProvider;
    public final or.c_2 activityHolder;
    public final tr.a_2<CouponPointLoader> repoProvider;
    public final tr.a_2<IxvoZoView>  viewModelProvider;
    public final CouponServiceFactory useCaseBundle;

    /**
     * Builds the point exchange graph for one activity and data source.
     */
    public CouponPointModule(CouponComponent component, IxvoZoListActivity ixvoZoListActivity,
                      CompositeDisposableHelper dataSource) {
        activityHolder = or.c_2.a(ixvoZoListActivity);
        tr.a_2<String> tokenProvider = component.token;
        // The service factory is kept in a field because the loader below depends on it.
        useCaseBundle = new CouponServiceFactory(component.couponService, component.networkClient, new CyteRoStatusRepositoryFactory(tokenProvider), component.pageSize, component.session);

        or.c_2 dataSourceHolder = or.c_2.a(dataSource);
        // The loader has to be created before the view provider, which takes it as input.
        repoProvider = or.a_2.a(new CouponPointLoaderProvider(activityHolder, useCaseBundle, dataSourceHolder));

        viewModelProvider = or.a_2.a(new IxvoZoViewProvider(repoProvider, 0));

        adapterProvider = or.a_2.a(new IxvoZoAdapterProvider(activityHolder));
        // The wallet factory is given the same activity holder and kind 0.
        eventProvider = or.a_2.a(new WalletProviderFactory(activityHolder, 0));
    }
}
