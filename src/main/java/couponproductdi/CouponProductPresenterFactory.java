package couponproductdi;

import app.coupon.product.CouponProductPresenter;

import com.torlanix.module.coupon.service.CouponManager;
import com.torlanix.module.coupon.service.CouponService;

import m4.CompositeDisposableHelper;

/**
 * Builds a CouponProductPresenter from injected providers, with a new disposable helper on every
 * call; the token is the presenter's source, the product id its coupon id and the activity id its
 * shop id. The data source is stored but never read.
 */
public final class CouponProductPresenterFactory implements dagger.internal.Factory {

	public final javax.inject.Provider<CouponManager> managerProvider;
	public final javax.inject.Provider<?> dataSourceProvider;
	public final javax.inject.Provider<String> sourceProvider;
	public final javax.inject.Provider<Long> couponIdProvider;
	public final javax.inject.Provider<Long> shopIdProvider;
	public final javax.inject.Provider<CouponService> serviceProvider;

	@SuppressWarnings("unchecked")
	public CouponProductPresenterFactory(javax.inject.Provider managerProvider, dagger.internal.Factory dataSourceProvider, dagger.internal.Factory sourceProvider, dagger.internal.Factory couponIdProvider, dagger.internal.Factory shopIdProvider, javax.inject.Provider serviceProvider) {
		this.managerProvider = managerProvider;
		this.dataSourceProvider = dataSourceProvider;
		this.sourceProvider = sourceProvider;
		this.couponIdProvider = couponIdProvider;
		this.shopIdProvider = shopIdProvider;
		this.serviceProvider = serviceProvider;
	}

	@Override
	public final Object get() {
		// Unboxing the coupon id or shop id throws if a holder holds null.
		return new CouponProductPresenter(managerProvider.get(),
				new CompositeDisposableHelper(),
				sourceProvider.get(),
				couponIdProvider.get().longValue(),
				shopIdProvider.get().longValue(),
				serviceProvider.get());
	}
}
