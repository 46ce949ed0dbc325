/*
 * Factory that supplies the Android Context taken from the app context holder's source.
 */
package app.coupon.di;

import android.content.Context;

import appcontext.AppContextHolder;

public final class ContextProvider implements dagger.internal.Factory {
    public final CouponModule module;

    public ContextProvider(CouponModule module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        // Each get() reads the holder again; CouponComponent does not cache this factory, so every
        // request sees the current context.
        module.getClass();
        Context context = AppContextHolder.getInstance().contextSource.getContext();
        if (context != null) {
            return context;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
}
