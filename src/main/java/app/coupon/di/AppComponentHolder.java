package app.coupon.di;

/** Holds the app-level coupon graph that the coupon screens build their modules from. */
public final class AppComponentHolder {
    public static CouponAppComponent component = new CouponComponent(new CouponModule());

    private AppComponentHolder() { }
}
