/*
 * Builds the coupon-detail scope from CouponComponent, a detail module, the activity, coupon and
 * shop ids, and a token. It creates a cached detail-fragment provider first. A cached presenter
 * then combines that provider, the component's context and coupon manager, the ids, the token and
 * a coupon-service factory. The fragment provider must exist before the presenter factory, which
 * captures it.
 */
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

public final class CouponUseFactory {
    public final dagger.internal.Factory activityHolder;
    public final dagger.internal.Factory idHolder;
    public final dagger.internal.Factory tokenHolder;
    public final javax.inject.Provider<CouponDetailPresenter> viewModelProvider;
    public final javax.inject.Provider<CouponDetailFragment> serviceProvider;

    public CouponUseFactory(CouponComponent component
            , NopLoggerFactory detailModule
            , Activity activity, Long couponId, Long shopId, String token) {
        // create throws on a null activity or token, so both are required.
        activityHolder = dagger.internal.InstanceFactory.create(activity);
        tokenHolder = dagger.internal.InstanceFactory.create(token);
        javax.inject.Provider<SessionHandler> sessionHandler = component.sessionHandler;
        // The fragment provider takes the caller's token holder together with the component's
        // session handler.
        serviceProvider = dagger.internal.DoubleCheck.provider(new CouponDetailFragmentFactory(detailModule, activityHolder, sessionHandler, tokenHolder));
        // The coupon and shop ids must be non-null for the same reason.
        idHolder = dagger.internal.InstanceFactory.create(couponId);
        dagger.internal.Factory shopIdHolder = dagger.internal.InstanceFactory.create(shopId);
        javax.inject.Provider<String> tokenProvider = component.token;
        // Wired to the component's shared singletons; the token provider is read lazily when a
        // service is built.
        CouponServiceFactory serviceFactory = new CouponServiceFactory(component.couponService, component.networkClient, new CyteRoStatusRepositoryFactory(tokenProvider), component.pageSize, component.session);
        // The presenter takes the cached fragment provider, so the presenter and the fragment it
        // works with are the same single instances.
        this.viewModelProvider = dagger.internal.DoubleCheck.provider(new CouponDetailPresenterFactory(detailModule, this.serviceProvider, component.contextProvider, component.couponService, this.idHolder, shopIdHolder, this.tokenHolder, serviceFactory));
    }
}
