/*
 * Factory that creates a new UserSession on each get(); CouponComponent caches it, so one session
 * is shared.
 */
package app.coupon.di;

import launch.UserSession;

public final class CouponServiceProvider implements dagger.internal.Factory {
    public final CouponModule module;

    public CouponServiceProvider(CouponModule module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        module.getClass();
        return new UserSession();
    }
}
