/*
 * Factory returning a new AccountSessionHandler per get(); the component caches it.
 */
package app.coupon.di;

public final class SessionManagerProvider implements dagger.internal.Factory {
    public final CouponModule module;

    public SessionManagerProvider(CouponModule module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        module.getClass();
        return new AccountSessionHandler();
    }
}
