package app.coupon.di;

/** Module of the app-level coupon graph; its providers read the app config and context. */
public final class CouponModule {
}
