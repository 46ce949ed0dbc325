/*
 * Copies view and menu ids from com.torlanix.R.id into public static int fields that carry the
 * same names. The fields are not final, so Java reads them at run time when the class loads
 * instead of compiling the values into the code that uses them.
 */
package pa;

/**
 * View and menu item resource ids of the app package, read by field name.
 */
public final class CouponMainResIds {
    /**
     * The main toolbar, followed by the confirm and cancel buttons of dialogs.
     */
    public static int activity_main_toolbar = com.torlanix.R.id.activity_main_toolbar;
    public static int btn_cancel = com.torlanix.R.id.btn_cancel;
    public static int btn_ok = com.torlanix.R.id.btn_ok;
    /**
     * The views of one coupon history row: barcode, name, date, state and time.
     */
    public static int coupon_history_item_barcode = com.torlanix.R.id.coupon_history_item_barcode;
    public static int coupon_history_item_coupon_name = com.torlanix.R.id.coupon_history_item_coupon_name;
    public static int coupon_history_item_date = com.torlanix.R.id.coupon_history_item_date;
    public static int coupon_history_item_state = com.torlanix.R.id.coupon_history_item_state;
    public static int coupon_history_item_time = com.torlanix.R.id.coupon_history_item_time;
    /**
     * The coupon main container, then the point exchange list's empty state, its button, the
     * progress bar and the list.
     */
    public static int coupon_main_fl = com.torlanix.R.id.coupon_main_fl;
    public static int coupon_point_exchange_empty = com.torlanix.R.id.coupon_point_exchange_empty;
    public static int coupon_point_exchange_empty_button = com.torlanix.R.id.coupon_point_exchange_empty_button;
    public static int coupon_point_exchange_progressbar = com.torlanix.R.id.coupon_point_exchange_progressbar;
    public static int coupon_point_exchange_recyclerview = com.torlanix.R.id.coupon_point_exchange_recyclerview;
    /**
     * The points that expire first and their date, then the member's loyalty point total and its
     * background.
     */
    public static int earliest_expiration_point = com.torlanix.R.id.earliest_expiration_point;
    public static int earliest_expire_date = com.torlanix.R.id.earliest_expire_date;
    public static int outer_linear_layout = com.torlanix.R.id.outer_linear_layout;
    public static int radio_button_shoppingcart = com.torlanix.R.id.radio_button_shoppingcart;
    public static int total_member_loyalty_point = com.torlanix.R.id.total_member_loyalty_point;
    public static int total_member_loyalty_point_background = com.torlanix.R.id.total_member_loyalty_point_background;
    /**
     * Text views for content and subtitle; txv_image keeps its name as it stands.
     */
    public static int txv_content = com.torlanix.R.id.txv_content;
    public static int txv_image = com.torlanix.R.id.txv_image;
    public static int txv_sub_title = com.torlanix.R.id.txv_sub_title;
}
