/*
 * Single factory class that serves two bindings, chosen by the kind value. Kind 0 treats the
 * source as a CouponModule and returns the configured page size. Any other kind treats the source
 * as a provider of a Fragment and builds an adapter from that fragment's context.
 */
package app.coupon.di;

import androidx.fragment.app.Fragment;

import com.torlanix.base.config.AppConfig;

import couponadapter.MyCouponAdapter;

public final class MultiProvider implements dagger.internal.Factory {
    public final int kind;
    public final Object source;

    public MultiProvider(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object get() {
        // The source type must match the kind, otherwise the casts below throw ClassCastException.
        switch (kind) {
            case 0:
                ((CouponModule) source).getClass();
                AppConfig.Companion.getClass();
                return AppConfig.getPageSize();
            default:
                Fragment fragment = (Fragment) ((javax.inject.Provider) source).get();
                // Fragment.getContext() returns null when the fragment is not attached, so the
                // adapter is then created without a context.
                return new MyCouponAdapter(fragment.getContext());
        }
    }
}
