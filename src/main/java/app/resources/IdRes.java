/*
 * Copies view ids from the generated R.id class into static fields of the same name, each holding
 * the R.id value it names. The fields are static but not final, so they are not compile-time
 * constants. Code reading them gets the value at run time rather than a copy inlined when it
 * compiled, and an assignment to one changes what every later reader sees.
 */
package app.resources;

/**
 * View and menu item resource ids of the app package, read by field name.
 */
public final class IdRes {
    /**
     * Names sort alphabetically, which keeps ids with the same prefix together; a new id placed by
     * its name keeps each prefix in one run.
     */
    public static int coupon_selector_item_alarm_text = com.torlanix.R.id.coupon_selector_item_alarm_text;
    public static int coupon_selector_item_check_detail_text = com.torlanix.R.id.coupon_selector_item_check_detail_text;
    public static int coupon_selector_item_checkbox = com.torlanix.R.id.coupon_selector_item_checkbox;
    public static int coupon_selector_item_display_text = com.torlanix.R.id.coupon_selector_item_display_text;
    public static int coupon_selector_item_expire_text = com.torlanix.R.id.coupon_selector_item_expire_text;
    public static int coupon_selector_item_rule_text = com.torlanix.R.id.coupon_selector_item_rule_text;
    public static int coupon_selector_item_tag_text = com.torlanix.R.id.coupon_selector_item_tag_text;
    public static int coupon_selector_item_title_text = com.torlanix.R.id.coupon_selector_item_title_text;
    public static int coupon_selector_item_type_icon = com.torlanix.R.id.coupon_selector_item_type_icon;
    public static int coupon_selector_item_type_text = com.torlanix.R.id.coupon_selector_item_type_text;
    public static int coupon_selector_item_unusable_alarm = com.torlanix.R.id.coupon_selector_item_unusable_alarm;
    public static int coupon_selector_promo_code_cancel_icon = com.torlanix.R.id.coupon_selector_promo_code_cancel_icon;
    public static int coupon_selector_promo_code_text = com.torlanix.R.id.coupon_selector_promo_code_text;
    public static int delivery_radio_group = com.torlanix.R.id.delivery_radio_group;
    public static int delivery_title = com.torlanix.R.id.delivery_title;
    /**
     * The footer ids pair each value view with a _title view: one pair for the shipping area and
     * one for the total payment.
     */
    public static int footer_shipping_area = com.torlanix.R.id.footer_shipping_area;
    public static int footer_shipping_area_title = com.torlanix.R.id.footer_shipping_area_title;
    public static int footer_total_payment = com.torlanix.R.id.footer_total_payment;
    public static int footer_total_payment_title = com.torlanix.R.id.footer_total_payment_title;
    public static int icon_overseas = com.torlanix.R.id.icon_overseas;
    public static int icon_overseas_open_sheet = com.torlanix.R.id.icon_overseas_open_sheet;
    /**
     * These ids spell shoppingcart without an underscore, so a search for shopping_cart will not
     * find them.
     */
    public static int shoppingcart_checkout_and_delivery_progressbar = com.torlanix.R.id.shoppingcart_checkout_and_delivery_progressbar;
    public static int shoppingcart_checkout_view = com.torlanix.R.id.shoppingcart_checkout_view;
    public static int shoppingcart_content_frame = com.torlanix.R.id.shoppingcart_content_frame;
    public static int shoppingcart_display_message = com.torlanix.R.id.shoppingcart_display_message;
    public static int shoppingcart_next_step_button = com.torlanix.R.id.shoppingcart_next_step_button;
    public static int shoppingcart_oversea_summary = com.torlanix.R.id.shoppingcart_oversea_summary;
    public static int shoppingcart_oversea_summary_area_msg = com.torlanix.R.id.shoppingcart_oversea_summary_area_msg;
    public static int shoppingcart_oversea_summary_weight_msg = com.torlanix.R.id.shoppingcart_oversea_summary_weight_msg;
    public static int shoppingcart_shipping_summary = com.torlanix.R.id.shoppingcart_shipping_summary;
    public static int shoppingcart_shipping_view = com.torlanix.R.id.shoppingcart_shipping_view;
    /**
     * title has no prefix, so its name gives no hint of which layout holds it, and a text search
     * for it also matches many longer names.
     */
    public static int title = com.torlanix.R.id.title;
    /**
     * The two step2 ids put their prefixes differently: tv_ leads one and view_ the other, with
     * shoppingcart_step2 after it.
     */
    public static int tv_shoppingcart_step2 = com.torlanix.R.id.tv_shoppingcart_step2;
    public static int view_shoppingcart_step2_progress = com.torlanix.R.id.view_shoppingcart_step2_progress;
}
