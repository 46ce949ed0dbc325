/*
 * Builds the coupon-list fragment's scope on top of CouponComponent. It wraps the fragment once
 * and uses it for a cached adapter and a cached view component, which also uses the component's
 * session handler. couponService() assembles a service from the component's shared singletons.
 */
package app.coupon.di;

import androidx.fragment.app.Fragment;

import com.torlanix.base.config.CouponType2;
import com.torlanix.module.coupon.service.CouponService;

import couponadapter.MyCouponAdapter;
import app.coupon.cytero.CyteRoStatusRepository;
import couponcore.SessionHandler;
import m4.CompositeDisposableHelper;
import io.reactivex.disposables.CompositeDisposable;
import gb.MyCouponViewComponent;
import mycoupon.MyCouponPresenterProvider;

public final class CouponFragmentFactory {
    public final javax.inject.Provider<MyCouponAdapter> couponAdapterProvider;
    public final javax.inject.Provider<MyCouponViewComponent> myCouponViewProvider;
    public final CouponComponent component;
    public final dagger.internal.Factory fragmentHolder;

    public CouponFragmentFactory(CouponComponent component, Fragment context, Boolean isOffline,
                          CompositeDisposableHelper dataSource,
                          CompositeDisposable compositeDisposable, CouponType2 config) {
        this.component = component;
        // InstanceFactory.create throws if the fragment is null, so a fragment is required.
        fragmentHolder = dagger.internal.InstanceFactory.create(context);

        // Kind 1 makes MultiProvider pull the fragment from the holder and build an adapter from
        // its context. DoubleCheck keeps that single adapter.
        couponAdapterProvider = dagger.internal.DoubleCheck.provider(new MultiProvider(fragmentHolder, 1));

        javax.inject.Provider<SessionHandler> sessionHandler = component.sessionHandler;
        myCouponViewProvider = dagger.internal.DoubleCheck.provider(new MyCouponPresenterProvider(fragmentHolder, sessionHandler));
    }

    /**
     * Returns a new CouponService on every call, but its repository, network cache, page size and
     * session are the component's shared instances. Only the status repository is new, built with
     * the current token.
     */
    public final CouponService couponService() {
        return new CouponService(component.couponService.get(), component.networkClient.get(), new CyteRoStatusRepository(component.token.get()),
                component.pageSize.get().intValue(), component.session.get());
    }
}
