/*
 * Builds the coupon-product screen's scope. Caller values are wrapped as fixed-instance factories:
 * data source, product id, activity id, token, store owner and lifecycle owner. A cached presenter
 * is built from these and a coupon-service factory wired to CouponComponent. A cached view model
 * uses the caller's token and the owners.
 */
package app.coupon.di;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;

import com.torlanix.module.coupon.ui.product.CouponProductViewModel;

import app.coupon.cytero.CouponServiceFactory;
import app.coupon.cytero.CyteRoStatusRepositoryFactory;
import app.coupon.product.CouponProductPresenter;
import couponproductdi.CouponProductPresenterFactory;
import couponproductdi.CouponProductViewModelFactory;
import datasource.DataSource;

public final class CouponProductModule {

    public final javax.inject.Provider<CouponProductViewModel> productViewModelProvider;
    public final dagger.internal.Factory dataSourceHolder;
    public final dagger.internal.Factory tokenHolder;
    public final dagger.internal.Factory productIdHolder;
    public final javax.inject.Provider<CouponProductPresenter> viewModelProvider;
    public final dagger.internal.Factory storeOwnerHolder;

    public CouponProductModule(CouponComponent component, DataSource dataSource, Long productId,
                        Long activityId, String token, ViewModelStoreOwner  viewModelStoreOwner,
                        LifecycleOwner lifecycleOwner) {

        // InstanceFactory.create throws on null, so the data source, token, product id and
        // activity id must all be non-null.
        dataSourceHolder = dagger.internal.InstanceFactory.create(dataSource);
        tokenHolder = dagger.internal.InstanceFactory.create(token);
        productIdHolder = dagger.internal.InstanceFactory.create(productId);
        dagger.internal.Factory activityIdHolder = dagger.internal.InstanceFactory.create(activityId);

        // This is the component's configured token, used by the service factory. It is separate
        // from the caller-supplied token in tokenHolder.
        javax.inject.Provider<String> tokenProvider = component.token;
        CouponServiceFactory useCaseBundle = new CouponServiceFactory(component.couponService, component.networkClient, new CyteRoStatusRepositoryFactory(tokenProvider), component.pageSize, component.session);
        // The presenter gets the component's coupon manager directly, as well as through the
        // service factory.
        viewModelProvider = dagger.internal.DoubleCheck.provider(new CouponProductPresenterFactory(component.couponService, dataSourceHolder, tokenHolder, productIdHolder, activityIdHolder, useCaseBundle));

        // Assigned as a field and used only by the view-model factory below.
        storeOwnerHolder = dagger.internal.InstanceFactory.create(viewModelStoreOwner);
        dagger.internal.Factory lifecycleOwnerHolder = dagger.internal.InstanceFactory.create(lifecycleOwner);
        // Cached, so repeated lookups return the same view model for this module.
        productViewModelProvider = dagger.internal.DoubleCheck.provider(new CouponProductViewModelFactory(tokenHolder, storeOwnerHolder, lifecycleOwnerHolder));
    }
}
