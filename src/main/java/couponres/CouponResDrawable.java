package couponres;

/**
 * Drawable resource ids of the coupon screens, read by field name.
 */
public final class CouponResDrawable {
    public static int coupon_common_button_bg = com.torlanix.R.drawable.coupon_common_button_bg;
    public static int coupon_invalid_btn_bg = com.torlanix.R.drawable.coupon_invalid_btn_bg;
}
