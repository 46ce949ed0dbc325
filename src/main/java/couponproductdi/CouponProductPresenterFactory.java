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
public final class CouponProductPresenterFactory implements or.b_2 {

	public final tr.a_2<CouponManager> managerProvider;
	public final tr.a_2<?> dataSourceProvider;
	public final tr.a_2<String> sourceProvider;
	public final tr.a_2<Long> couponIdProvider;
	public final tr.a_2<Long> shopIdProvider;
	public final tr.a_2<CouponService> serviceProvider;

	@SuppressWarnings("unchecked")
	public CouponProductPresenterFactory(tr.a_2 managerProvider, or.c_2 dataSourceProvider, or.c_2 sourceProvider, or.c_2 couponIdProvider, or.c_2 shopIdProvider, tr.a_2 serviceProvider) {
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
