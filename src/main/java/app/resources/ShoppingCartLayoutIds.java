/*
 * Holds integer identifiers, one per shopping-cart screen part, keyed by layout-style names. The
 * fields are public static but not final, so any code can reassign a value at runtime and readers
 * see whatever was stored last; nothing in this class changes them. Entries are in alphabetical
 * order, and their values ascend with that order.
 */
package app.resources;

public final class ShoppingCartLayoutIds {
    /**
     * The first entries are declaration fragments, including the custom offline-pay declaration
     * with its hint, image and info item rows.
     */
    public static int aftee_declaration_fragment = 2131558449;
    /**
     * The bank list, the sale-page check summary and the radio layouts for checkout, combined
     * checkout-and-delivery, and shipping choices are spread through this alphabetical run.
     */
    public static int banklist_layout = 2131558456;
    public static int check_salepage_summary = 2131558677;
    public static int checkout_radio_layout = 2131558678;
    public static int checkoutanddelivery_radio_tag_layout = 2131558679;
    public static int custom_offline_pay_declaration_fragment = 2131558845;
    public static int custom_offline_pay_declaration_hint_item = 2131558846;
    public static int custom_offline_pay_declaration_image_item = 2131558847;
    public static int custom_offline_pay_declaration_info_item = 2131558848;
    public static int otheroption_layout = 2131559490;
    public static int salepage_shipping_hint = 2131560186;
    public static int shipping_delivery_summary = 2131560223;
    public static int shipping_radio_layout = 2131560224;
    /**
     * The shopping_cart_ entries cover the other-option spacer, the pay-channel view and the
     * preview product and type container.
     */
    public static int shopping_cart_other_option_space = 2131560243;
    public static int shopping_cart_pay_channel_view = 2131560244;
    public static int shopping_cart_preview_product = 2131560245;
    public static int shopping_cart_preview_type_container = 2131560246;
    public static int shoppingcart_activities_view_layout = 2131560247;
    public static int shoppingcart_bank_payment_ads_item_layout = 2131560249;
    public static int shoppingcart_buy_extra = 2131560250;
    public static int shoppingcart_buy_extra_sale_page = 2131560251;
    public static int shoppingcart_buy_extra_sale_page_v2 = 2131560252;
    public static int shoppingcart_check_salepage = 2131560253;
    /**
     * Checkout-and-delivery entries, followed by designate-payment and pay-promotion lists, each
     * with a separate layout for its items.
     */
    public static int shoppingcart_checkout_delivery = 2131560254;
    public static int shoppingcart_checkout_designate_payment_promotion_item_layout = 2131560255;
    public static int shoppingcart_checkout_designate_payment_promotion_layout = 2131560256;
    public static int shoppingcart_checkout_pay_promotion_list_item_layout = 2131560257;
    public static int shoppingcart_checkout_pay_promotion_list_layout = 2131560258;
    /**
     * Coupon block and its usage view, then the coupon selector fragment with its coupon, title
     * and promo-code rows.
     */
    public static int shoppingcart_coupon_block = 2131560259;
    public static int shoppingcart_coupon_block_usage = 2131560260;
    public static int shoppingcart_coupon_selector_fragment = 2131560261;
    public static int shoppingcart_coupon_selector_item_coupon = 2131560262;
    public static int shoppingcart_coupon_selector_item_title = 2131560263;
    public static int shoppingcart_coupon_selector_promo_code = 2131560264;
    /**
     * These are the debug dialogs for cookies and logs.
     */
    public static int shoppingcart_debug_cookie_dialog = 2131560265;
    public static int shoppingcart_debug_log_dialog = 2131560266;
    public static int shoppingcart_delivery_data = 2131560267;
    /**
     * Delivery other-option list with separate head items for the freezer, normal and refrigerator
     * groups, plus the shared item row and the temperature item.
     */
    public static int shoppingcart_delivery_other_option_freezer_head_item = 2131560268;
    public static int shoppingcart_delivery_other_option_item = 2131560269;
    public static int shoppingcart_delivery_other_option_normal_head_item = 2131560270;
    public static int shoppingcart_delivery_other_option_refrigerator_head_item = 2131560271;
    public static int shoppingcart_delivery_temperature_item = 2131560272;
    public static int shoppingcart_delivery_title = 2131560273;
    public static int shoppingcart_designate_promotion_item_layout = 2131560274;
    public static int shoppingcart_designate_promotion_layout = 2131560275;
    /**
     * The dropdown dialog has separate list item variants for the selected and unselected states.
     */
    public static int shoppingcart_dropdown_dialog = 2131560276;
    public static int shoppingcart_dropdown_dialog_list_item = 2131560277;
    public static int shoppingcart_dropdown_dialog_list_item_unselected = 2131560278;
    /**
     * Gift promotion rows for the matched and non-matched states, followed by the gift view.
     */
    public static int shoppingcart_gift_promotion_matched = 2131560279;
    public static int shoppingcart_gift_promotion_non_matched = 2131560280;
    public static int shoppingcart_gift_view_layout = 2131560281;
    /**
     * The loyalty point dialog and footer, with check-box and input-box variants of the footer.
     */
    public static int shoppingcart_loyalty_point_dialog = 2131560282;
    public static int shoppingcart_loyalty_point_footer = 2131560283;
    public static int shoppingcart_loyalty_point_footer_check_box = 2131560284;
    public static int shoppingcart_loyalty_point_footer_input_box = 2131560285;
    public static int shoppingcart_main_activity = 2131560286;
    public static int shoppingcart_maskview = 2131560287;
    public static int shoppingcart_my_salepage = 2131560288;
    public static int shoppingcart_my_salepage_bottom = 2131560289;
    public static int shoppingcart_next_step_footer = 2131560290;
    /**
     * The overseas shipping list view and its list item.
     */
    public static int shoppingcart_oversea_shipping_list_item = 2131560291;
    public static int shoppingcart_oversea_shipping_list_view = 2131560292;
    public static int shoppingcart_preview_fragment = 2131560293;
    public static int shoppingcart_progressbar_view = 2131560294;
    /**
     * Promotion head, info, title and sale-page rows come first, followed by the reach-quantity
     * promotion root, head item and promote-rule layouts.
     */
    public static int shoppingcart_promotion = 2131560295;
    public static int shoppingcart_promotion_head = 2131560296;
    public static int shoppingcart_promotion_info = 2131560297;
    public static int shoppingcart_promotion_layout_title = 2131560298;
    public static int shoppingcart_promotion_salepage = 2131560299;
    public static int shoppingcart_reach_qty_promotion_root = 2131560300;
    public static int shoppingcart_reachqty = 2131560301;
    public static int shoppingcart_reachqty_head_item = 2131560302;
    public static int shoppingcart_reachqty_promoterule = 2131560303;
    public static int shoppingcart_reachqty_promoterule_rule_layout = 2131560304;
    public static int shoppingcart_regular_purchase_layout = 2131560305;
    /**
     * Reward promotion header and body, then sale-item and sale-page layouts, including the gift
     * coupon item pair.
     */
    public static int shoppingcart_reward_promotion_header_layout = 2131560306;
    public static int shoppingcart_reward_promotion_layout = 2131560307;
    public static int shoppingcart_saleitem_coupon_exclusion_item = 2131560308;
    public static int shoppingcart_saleitem_view_layout = 2131560309;
    public static int shoppingcart_salepage_giftcouponitem_layout = 2131560310;
    public static int shoppingcart_salepage_giftcouponitem_view = 2131560311;
    public static int shoppingcart_salepage_view = 2131560312;
    public static int shoppingcart_storelist = 2131560313;
    public static int shoppingcart_temperature_layout = 2131560314;
    /**
     * The general error view shown at the top of the cart, then the write-info layout.
     */
    public static int shoppingcart_top_error_view_general = 2131560315;
    public static int shoppingcart_write_info = 2131560316;
    /**
     * The store info row for the store list comes last because of its name, and its value is the
     * highest in the class.
     */
    public static int storelist_store_info = 2131560349;
}
