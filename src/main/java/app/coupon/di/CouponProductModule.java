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

    public final tr.a_2<CouponProductViewModel> productViewModelProvider;
    public final or.c_2 dataSourceHolder;
    public final or.c_2 tokenHolder;
    public final or.c_2 productIdHolder;
    public final tr.a_2<CouponProductPresenter> viewModelProvider;
    public final or.c_2 storeOwnerHolder;

    /**
     * Builds the presenter and view model for one product, activity and token.
     */
    public CouponProductModule(CouponComponent component, DataSource dataSource, Long productId,
                        Long activityId, String token, ViewModelStoreOwner  viewModelStoreOwner,
                        LifecycleOwner lifecycleOwner) {

        dataSourceHolder = or.c_2.a(dataSource);
        tokenHolder = or.c_2.a(token);
        productIdHolder = or.c_2.a(productId);
        or.c_2 activityIdHolder = or.c_2.a(activityId);

        tr.a_2<String> tokenProvider = component.token;
        CouponServiceFactory useCaseBundle = new CouponServiceFactory(component.couponService, component.networkClient, new CyteRoStatusRepositoryFactory(tokenProvider), component.pageSize, component.session);
        // The presenter gets the product id, activity id and token through holders created here.
        viewModelProvider = or.a_2.a(new CouponProductPresenterFactory(component.couponService, dataSourceHolder, tokenHolder, productIdHolder, activityIdHolder, useCaseBundle));

        storeOwnerHolder = or.c_2.a(viewModelStoreOwner);
        or.c_2 lifecycleOwnerHolder = or.c_2.a(lifecycleOwner);
        // The view model shares the token holder with the presenter and is tied to the given
        // lifecycle owner.
        productViewModelProvider = or.a_2.a(new CouponProductViewModelFactory(tokenHolder, storeOwnerHolder, lifecycleOwnerHolder));
    }
}
