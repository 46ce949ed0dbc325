/*
 * Builds the point-list screen's scope from CouponComponent, the list activity and a disposable
 * helper. A coupon-service factory is wired to the component's shared providers. A cached loader
 * is built from that factory, the activity and the helper. A cached view is built on the loader,
 * and a cached adapter and wallet provider are built on the activity.
 */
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

    public final javax.inject.Provider<IxvoZoAdapter> adapterProvider;
    public final javax.inject.Provider<WalletProvider> eventProvider;
    public final dagger.internal.Factory activityHolder;
    public final javax.inject.Provider<CouponPointLoader> repoProvider;
    public final javax.inject.Provider<IxvoZoView>  viewModelProvider;
    public final CouponServiceFactory useCaseBundle;

    public CouponPointModule(CouponComponent component, IxvoZoListActivity ixvoZoListActivity,
                      CompositeDisposableHelper dataSource) {
        // create rejects a null activity. This holder feeds the loader, the adapter and the wallet
        // provider.
        activityHolder = dagger.internal.InstanceFactory.create(ixvoZoListActivity);
        javax.inject.Provider<String> tokenProvider = component.token;
        // The token is passed as a provider, so it is read lazily when each service is built.
        useCaseBundle = new CouponServiceFactory(component.couponService, component.networkClient, new CyteRoStatusRepositoryFactory(tokenProvider), component.pageSize, component.session);

        dagger.internal.Factory dataSourceHolder = dagger.internal.InstanceFactory.create(dataSource);
        // Must be assigned before viewModelProvider, which captures this field.
        repoProvider = dagger.internal.DoubleCheck.provider(new CouponPointLoaderProvider(activityHolder, useCaseBundle, dataSourceHolder));

        // Wraps the cached loader, so the view and the loader stay one-to-one within this module.
        viewModelProvider = dagger.internal.DoubleCheck.provider(new IxvoZoViewProvider(repoProvider, 0));

        adapterProvider = dagger.internal.DoubleCheck.provider(new IxvoZoAdapterProvider(activityHolder));
        // Cached; built from the same activity holder as the adapter.
        eventProvider = dagger.internal.DoubleCheck.provider(new WalletProviderFactory(activityHolder, 0));
    }
}
