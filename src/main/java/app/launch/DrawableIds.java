/*
 * Copies 38 drawable resource ids of the app package into static int fields named after the
 * resources, so code can look them up by field name. Each field takes the matching R.drawable id
 * when the class is first initialised, and they are all set together at that point.
 */
package app.launch;

/**
 * Drawable resource ids of the app package, read by field name.
 */
public final class DrawableIds {
    /**
     * These fields are not final, so callers read each value at run time instead of having it
     * compiled in as a constant.
     */
    public static int bg_member_card_code_field = com.torlanix.R.drawable.bg_member_card_code_field;
    public static int bg_member_zone_normal_dialog = com.torlanix.R.drawable.bg_member_zone_normal_dialog;
    public static int bg_no_retail_store_search_result = com.torlanix.R.drawable.bg_no_retail_store_search_result;
    public static int bg_round_dialog = com.torlanix.R.drawable.bg_round_dialog;
    /**
     * The fields are kept in ASCII order of their names. Put new ones in place so that a missing
     * entry is easy to spot.
     */
    public static int btn_item_soldout = com.torlanix.R.drawable.btn_item_soldout;
    public static int default_member_card = com.torlanix.R.drawable.default_member_card;
    public static int error_maintain = com.torlanix.R.drawable.error_maintain;
    public static int ic_cms_nodata = com.torlanix.R.drawable.ic_cms_nodata;
    public static int ic_icon_loyalty_point = com.torlanix.R.drawable.ic_icon_loyalty_point;
    /**
     * ic_member_coupon and icon_member_coupon are separate fields for separate resources, so pick
     * by exact name.
     */
    public static int ic_member_coupon = com.torlanix.R.drawable.ic_member_coupon;
    public static int ic_member_coupon_dispatch = com.torlanix.R.drawable.ic_member_coupon_dispatch;
    public static int ic_member_order = com.torlanix.R.drawable.ic_member_order;
    public static int ic_mute = com.torlanix.R.drawable.ic_mute;
    public static int ic_pause = com.torlanix.R.drawable.ic_pause;
    public static int ic_play = com.torlanix.R.drawable.ic_play;
    public static int ic_point = com.torlanix.R.drawable.ic_point;
    public static int ic_sound = com.torlanix.R.drawable.ic_sound;
    public static int ic_staff_board_video = com.torlanix.R.drawable.ic_staff_board_video;
    public static int icon_cart_conform = com.torlanix.R.drawable.icon_cart_conform;
    public static int icon_cart_incompatible_state = com.torlanix.R.drawable.icon_cart_incompatible_state;
    public static int icon_location_navigate = com.torlanix.R.drawable.icon_location_navigate;
    public static int icon_location_position = com.torlanix.R.drawable.icon_location_position;
    public static int icon_member_coupon = com.torlanix.R.drawable.icon_member_coupon;
    public static int icon_member_customer = com.torlanix.R.drawable.icon_member_customer;
    public static int icon_member_news = com.torlanix.R.drawable.icon_member_news;
    public static int icon_member_point = com.torlanix.R.drawable.icon_member_point;
    public static int icon_member_pricedrop = com.torlanix.R.drawable.icon_member_pricedrop;
    public static int icon_member_trade = com.torlanix.R.drawable.icon_member_trade;
    public static int icon_member_winning = com.torlanix.R.drawable.icon_member_winning;
    public static int info_gift = com.torlanix.R.drawable.info_gift;
    public static int info_reward = com.torlanix.R.drawable.info_reward;
    public static int logo_nav = com.torlanix.R.drawable.logo_nav;
    public static int no_coupon = com.torlanix.R.drawable.no_coupon;
    public static int no_location = com.torlanix.R.drawable.no_location;
    public static int no_ranking = com.torlanix.R.drawable.no_ranking;
    public static int salepage_order_radio_btn = com.torlanix.R.drawable.salepage_order_radio_btn;
    public static int see_all = com.torlanix.R.drawable.see_all;
    /**
     * A new drawable can be reached through this class only after a field with the same name is
     * added here.
     */
    public static int shoplogo_brand = com.torlanix.R.drawable.shoplogo_brand;
}
