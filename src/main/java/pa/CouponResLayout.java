package pa;

/** Layout resource ids of the coupon screens, read by field name. */
public final class CouponResLayout {
    public static int coupon_point_exchange_list = com.torlanix.R.layout.coupon_point_exchange_list;
    public static int coupon_gift_exchange_way_dialog = com.torlanix.R.layout.coupon_gift_exchange_way_dialog;
    public static int coupon_dialog = com.torlanix.R.layout.coupon_dialog;
    public static int my_coupon_layout = com.torlanix.R.layout.my_coupon_layout;
}
