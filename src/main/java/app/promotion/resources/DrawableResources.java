/*
 * Drawable resource ids of the promotion module, held as public static int fields with no methods.
 * A caller reads a field by name to get its int. The fields are not final, so javac does not copy
 * their values into callers, and each read returns the field's value at that moment.
 */
package app.promotion.resources;

/**
 * Drawable resource ids of the promotion module.
 */
public final class DrawableResources {
    public static int bg_basket_can_not_buy = 2131230878;

    public static int bg_coupon_controlshadow = 2131230895;

    public static int bg_promotion_countdown = 2131230987;

    public static int bg_promotion_engine_detail_rule_desc = 2131230988;

    public static int bg_promotion_tab_hint_background = 2131230990;

    public static int bg_promotion_tab_hint_btn_background = 2131230991;

    public static int bg_promotion_tab_hint_triangle_shape = 2131230992;

    /**
     * Values rise strictly in declaration order, from 2131230878 at the top to 2131231789 at the
     * end, so no two fields share a value. Most neighbours are not consecutive (2131230878 is
     * followed by 2131230895), so no id can be found by adding an offset to another.
     */
    public static int bg_sku = 2131231036;

    public static int bg_sku_minus_button = 2131231037;

    public static int bg_sku_plus_button = 2131231038;

    public static int btn_coupon_controller = 2131231074;

    public static int btn_coupon_delete = 2131231075;

    public static int divider_drawable = 2131231208;

    public static int ic_gift_shadow = 2131231372;

    public static int ic_gift_step_point = 2131231373;

    public static int icon_close = 2131231455;

    public static int icon_coupon_checkcomfirm = 2131231494;

    public static int icon_coupon_controlup = 2131231495;

    public static int icon_coupon_countdown = 2131231496;

    public static int icon_gift = 2131231540;

    public static int promote_salepage_background = 2131231788;

    public static int promotion_group_flag = 2131231789;
}
