/*
 * Factory that supplies the token string read from the app configuration, throwing instead of
 * returning null.
 */
package app.coupon.di;

import com.torlanix.base.config.AppConfig;

public final class AppStringProvider implements dagger.internal.Factory {
    public final CouponModule module;

    public AppStringProvider(CouponModule module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        // Calling getClass on the module and the companion only forces a NullPointerException if
        // either is null.
        module.getClass();
        AppConfig.Companion.getClass();
        String value = AppConfig.getToken();
        if (value != null) {
            return value;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
}
