package app.coupon.di;

import androidx.fragment.app.Fragment;

import com.torlanix.base.config.ConfigOption;
import com.torlanix.module.coupon.service.CouponService;

import couponadapter.MyCouponAdapter;
import app.coupon.cytero.CyteRoStatusRepository;
import couponcore.SessionHandler;
import datasource.DataSource;
import io.reactivex.disposables.CompositeDisposable;
import mycoupon.MyCouponPresenter;
import mycoupon.MyCouponPresenterProvider;

/**
 * Builds the coupon adapter and presenter for one fragment.
 */
public final class CouponFragmentFactory {
    public final tr.a_2<MyCouponAdapter> viewFactory;
    public final tr.a_2<MyCouponPresenter> presenterProvider;
    public final CouponComponent component;
    public final or.c_2 fragmentHolder;

    /**
     * Only the fragment and component are used; the flag, data source, disposables and config are
     * not stored.
     */
    public CouponFragmentFactory(CouponComponent component, Fragment context, Boolean isOffline,
                          DataSource dataSource,
                          CompositeDisposable compositeDisposable, ConfigOption config) {
        this.component = component;
        fragmentHolder = or.c_2.a(context);

        // Kind 1 makes MultiProvider build a MyCouponAdapter from the fragment holder.
        viewFactory = or.a_2.a(new MultiProvider(fragmentHolder, 1));

        tr.a_2<SessionHandler> sessionHandler = component.sessionHandler;
        presenterProvider = or.a_2.a(new MyCouponPresenterProvider(fragmentHolder, sessionHandler));
    }

    /**
     * Each call builds a new service from the current values of the component's providers.
     */
    public final CouponService createCouponService() {
        return new CouponService(component.couponService.get(), component.networkClient.get(), new CyteRoStatusRepository(component.token.get()),
                component.pageSize.get().intValue(), component.session.get());
    }
}
