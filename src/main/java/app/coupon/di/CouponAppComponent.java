package app.coupon.di;

/** The app-level coupon graph as the application holds it. */
public interface CouponAppComponent {
}
