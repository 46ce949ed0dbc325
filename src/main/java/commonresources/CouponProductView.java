package commonresources;

/**
 * Drawable resource ids of the app package, read by field name.
 */
public final class CouponProductView {
    public static int bg_default = com.torlanix.R.drawable.bg_default;
}
