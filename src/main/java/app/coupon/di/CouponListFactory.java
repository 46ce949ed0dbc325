/*
 * Builds a store navigator over a coupon-service factory wired to CouponComponent's shared
 * providers.
 */
package app.coupon.di;

import app.coupon.cytero.CouponServiceFactory;
import app.coupon.cytero.CyteRoStatusRepositoryFactory;
import couponstore.CouponStoreNavigator;

public final class CouponListFactory {

    public final CouponStoreNavigator storeNavigator;

    public CouponListFactory(CouponComponent component) {
        javax.inject.Provider<String> tokenProvider = component.token;
        // The status-repository factory receives the token provider rather than the token, so the
        // token is read only when a service is built.
        storeNavigator = new CouponStoreNavigator(new CouponServiceFactory(component.couponService, component.networkClient, new CyteRoStatusRepositoryFactory(tokenProvider), component.pageSize, component.session));
    }
}
