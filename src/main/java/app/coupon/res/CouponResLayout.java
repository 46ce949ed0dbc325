package app.coupon.res;

/** Layout resource ids of the coupon history, read by field name. */
public final class CouponResLayout {
    public static int coupon_history_item_history_view = com.torlanix.R.layout.coupon_history_item_history_view;
}
