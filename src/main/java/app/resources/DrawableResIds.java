/*
 * Holds drawable resource ids as public static int fields, so other code can refer to backgrounds,
 * icons and dividers by name. The fields are not final, so they are not compile-time constants:
 * each value is read at run time, none can serve as a switch case label, and any code can reassign
 * one for every later reader.
 */
package app.resources;

/**
 * drawable 目錄的資源 ID。
 */
public final class DrawableResIds {

    /**
     * The active and normal add-to-car backgrounds have consecutive ids.
     */
    public static int bg_add_to_car_active = 2131230873;

    public static int bg_add_to_car_normal = 2131230874;

    public static int bg_coupon_keyin = 2131230896;

    public static int bg_coupon_selecotr_item_alarm = 2131230900;

    public static int bg_line_dash = 2131230933;

    /**
     * Thirteen shopping-cart backgrounds, from here through the enable dropdown, take consecutive
     * ids from 2131231018 to 2131231030.
     */
    public static int bg_shoppingcart_add_to_cart_btn = 2131231018;

    public static int bg_shoppingcart_checkout_tag = 2131231019;

    public static int bg_shoppingcart_delivery_radio_group = 2131231020;

    public static int bg_shoppingcart_designate_not_selected_button = 2131231021;

    public static int bg_shoppingcart_designate_payment_promotion = 2131231022;

    public static int bg_shoppingcart_designate_payment_promotion_selected = 2131231023;

    public static int bg_shoppingcart_designate_selected_button = 2131231024;

    public static int bg_shoppingcart_input_loyalty_point = 2131231025;

    public static int bg_shoppingcart_preview_product_mask = 2131231026;

    public static int bg_shoppingcart_preview_type_item = 2131231027;

    /**
     * The regular purchase dropdown has a base drawable plus disable and enable variants, so code
     * that chooses by state must pick among these three.
     */
    public static int bg_shoppingcart_regular_purchase_dropdown = 2131231028;

    public static int bg_shoppingcart_regular_purchase_dropdown_disable = 2131231029;

    public static int bg_shoppingcart_regular_purchase_dropdown_enable = 2131231030;

    public static int divider_shoppingcart_delivery = 2131231209;

    public static int ic_icon_coupon_info = 2131231377;

    public static int ic_icon_dropdown_oversea = 2131231382;

    public static int ic_icon_quiz_shoppingcar_grey = 2131231394;

    public static int icon_bank_channel_default = 2131231435;

    /**
     * The bonus-point icon comes in base, checked, disabled and uncheck forms, with consecutive
     * ids from 2131231437 to 2131231440.
     */
    public static int icon_bonus_point = 2131231437;

    public static int icon_bonus_point_checked = 2131231438;

    public static int icon_bonus_point_disabled = 2131231439;

    public static int icon_bonus_point_uncheck = 2131231440;

    public static int icon_cart_cytero = 2131231450;

    public static int icon_cart_snowflake = 2131231453;

    /**
     * The five card-brand icons have consecutive ids, one for each brand suffix.
     */
    public static int icon_creditcard_brand_ae = 2131231500;

    public static int icon_creditcard_brand_jcb = 2131231501;

    public static int icon_creditcard_brand_master = 2131231502;

    public static int icon_creditcard_brand_union = 2131231503;

    public static int icon_creditcard_brand_visa = 2131231504;

    public static int icon_gift = 2131231540;

    /**
     * There is one checkbox icon for each of the default, disabled and selected states.
     */
    public static int icon_new_checkbox_default = 2131231577;

    public static int icon_new_checkbox_disabled = 2131231578;

    public static int icon_new_checkbox_selected = 2131231579;

    public static int question_icon = 2131231790;

    public static int shipping_bg_radio_detail_tag = 2131231807;

    public static int shipping_bg_radio_is_lowest = 2131231808;

    /**
     * These three shopping-cart drawables, a display background, a salepage line and a promotion
     * info background, end the list with consecutive ids.
     */
    public static int shoppingcart_display_background = 2131231810;

    public static int shoppingcart_my_salepage_line = 2131231811;

    public static int shoppingcart_promotion_info_background = 2131231812;
}
