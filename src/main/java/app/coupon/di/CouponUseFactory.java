package app.coupon.di;

import android.app.Activity;

import app.click.CouponDetailFragment;
import app.click.CouponDetailFragmentFactory;
import app.click.CouponDetailPresenter;
import app.click.CouponDetailPresenterFactory;
import app.click.NopLoggerFactory;
import app.coupon.cytero.CouponServiceFactory;
import app.coupon.cytero.CyteRoStatusRepositoryFactory;
import couponcore.SessionHandler;

/**
 * Wires the coupon detail view and its fragment dependencies for a single coupon.
 */
public final class CouponUseFactory {
    public final or.c_2 activityHolder;
    public final or.c_2 idHolder;
    public final or.c_2 tokenHolder;
    public final tr.a_2<CouponDetailPresenter> viewModelProvider;
    public final tr.a_2<CouponDetailFragment> serviceProvider;

    public CouponUseFactory(CouponComponent component
            , NopLoggerFactory detailModule
            , Activity activity, Long couponId, Long shopId, String token) {
        activityHolder = or.c_2.a(activity);
        tokenHolder = or.c_2.a(token);
        tr.a_2<SessionHandler> sessionHandler = component.sessionHandler;
        // The fragment provider has to be built first, because the view factory below takes it as
        // input.
        serviceProvider = or.a_2.a(new CouponDetailFragmentFactory(detailModule, activityHolder, sessionHandler, tokenHolder));
        idHolder = or.c_2.a(couponId);
        or.c_2 shopIdHolder = or.c_2.a(shopId);
        tr.a_2<String> tokenProvider = component.token;
        // Each call creates its own service factory, built on the component's shared providers.
        CouponServiceFactory serviceFactory = new CouponServiceFactory(component.couponService, component.networkClient, new CyteRoStatusRepositoryFactory(tokenProvider), component.pageSize, component.session);
        // The coupon id and shop id are bound here as fixed values for this graph.
        this.viewModelProvider = or.a_2.a(new CouponDetailPresenterFactory(detailModule, this.serviceProvider, component.contextProvider, component.couponService, this.idHolder, shopIdHolder, this.tokenHolder, serviceFactory));
    }
}
