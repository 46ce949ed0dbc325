/*
 * Factory returning a new EmptyCouponHandler per get(); the component caches it.
 */
package app.coupon.di;

public final class EmptyHandlerProvider implements dagger.internal.Factory {
    public final CouponModule module;

    public EmptyHandlerProvider(CouponModule module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        module.getClass();
        return new EmptyCouponHandler();
    }
}
