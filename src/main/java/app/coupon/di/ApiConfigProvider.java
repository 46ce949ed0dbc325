/*
 * Factory that returns the shared migration-preferences singleton for the coupon graph and refuses
 * to hand out null.
 */
package app.coupon.di;

import app.launch.AppMigrationPrefs;

public final class ApiConfigProvider implements dagger.internal.Factory {
    public final CouponModule module;

    public ApiConfigProvider(CouponModule module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        module.getClass();
        AppMigrationPrefs prefs = AppMigrationPrefs.getInstance();
        if (prefs != null) {
            return prefs;
        }
        // A missing singleton fails here with an exception instead of reaching every consumer as
        // null.
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
}
