/*
 * Dagger factory that builds a new CouponPreferences on each get() call. It resolves the Context
 * from its provider at that moment, not when the factory is built.
 */
package app.coupon.cytero;

import android.content.Context;

public final class CouponPreferencesFactory implements dagger.internal.Factory {
    public final javax.inject.Provider<Context> contextProvider;

    public CouponPreferencesFactory(javax.inject.Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        return new CouponPreferences(contextProvider.get());
    }
}
