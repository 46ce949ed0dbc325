package app.coupon.cytero;

import android.content.Context;

/**
 * Creates a new CouponPreferences on every get call from the context provider.
 */
public final class CouponPreferencesFactory implements or.b_2 {
    public final tr.a_2<Context> contextProvider;

    public CouponPreferencesFactory(tr.a_2<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        return new CouponPreferences(contextProvider.get());
    }
}
