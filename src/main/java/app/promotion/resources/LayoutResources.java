/*
 * Layout resource ids of the promotion module, one public static int field per layout, read by
 * name, with no methods. Values rise strictly in declaration order, so each value appears only
 * once. The fields are listed by value, not by name. They are not final, so javac does not inline
 * them into callers, and each read returns the field's value at that moment.
 */
package app.promotion.resources;

/**
 * Layout resource ids of the promotion module.
 */
public final class LayoutResources {
    /**
     * The first two fields are far apart and far below the rest: 2131558459, then 2131558849, then
     * 2131559531. The fields from promote_activity onward run almost without gaps.
     */
    public static int basket_list_item = 2131558459;

    public static int custom_tab = 2131558849;

    public static int promote_activity = 2131559531;

    public static int promote_activity_detail_v2 = 2131559532;

    public static int promote_detail_fragment_layout = 2131559533;

    public static int promote_empty_view_layout = 2131559534;

    public static int promote_freegift_deatil_layout = 2131559535;

    public static int promote_img_layout = 2131559536;

    public static int promote_list_fragment = 2131559537;

    public static int promote_member_level_layout = 2131559538;

    public static int promote_sale_page_wording_layout = 2131559539;

    public static int promote_salepage_layout = 2131559540;

    public static int promote_salepage_layout_v2 = 2131559541;

    public static int promote_tab_pager = 2131559542;

    public static int promote_toolbar_layout = 2131559543;

    /**
     * Because the order follows the values, the sydaza_ fields (2131559544 to 2131559548) come
     * between promote_toolbar_layout at 2131559543 and promoteinfo_activity_layout at 2131559549,
     * even though that is not name order.
     */
    public static int sydaza_countdown_layout = 2131559544;

    public static int sydaza_layout = 2131559545;

    public static int sydaza_sale_page_head_layout = 2131559546;

    public static int sydaza_shop_head_layout = 2131559547;

    public static int sydaza_title_layout = 2131559548;

    public static int promoteinfo_activity_layout = 2131559549;

    public static int promotion_banner_layout = 2131559550;

    public static int promotion_detail_freegift_header = 2131559551;

    public static int promotion_detail_freegift_header_grid_item = 2131559552;

    public static int promotion_discount_basket_item = 2131559553;

    public static int promotion_discount_list = 2131559554;

    public static int promotion_discount_list_item = 2131559555;

    public static int promotion_empty_layout = 2131559556;

    public static int promotion_engine_basket_item_layout_v2 = 2131559557;

    public static int promotion_engine_basket_layout = 2131559558;

    public static int promotion_engine_countdown_layout = 2131559559;

    public static int promotion_engine_detail_gift_item = 2131559560;

    public static int promotion_engine_detail_gift_view = 2131559561;

    public static int promotion_engine_detail_info_activity_layout = 2131559562;

    public static int promotion_engine_detail_info_discount_layout = 2131559563;

    public static int promotion_engine_detail_info_reward_layout = 2131559564;

    public static int promotion_engine_detail_top_block = 2131559565;

    public static int promotion_engine_detail_view = 2131559566;

    public static int promotion_engine_detail_with_hint = 2131559567;

    public static int promotion_engine_empty_layout = 2131559568;

    public static int promotion_engine_fragment_layout = 2131559569;

    public static int promotion_engine_member_info_layout = 2131559570;

    public static int promotion_engine_salepage_fragment = 2131559571;

    public static int promotion_engine_tab_layout = 2131559572;

    public static int promotion_footer_layout = 2131559573;

    public static int promotion_header_free_gift_layout = 2131559574;

    public static int promotion_header_layout = 2131559575;

    /**
     * promotion_header_layout is 2131559575, but this field is 2131559577. 2131559576 has no field
     * here.
     */
    public static int promotion_item_layout_v2 = 2131559577;

    public static int promotion_section_layout = 2131559578;

    public static int promotion_tab_hint_dialog = 2131559579;

    /**
     * The last field jumps from 2131559579 to 2131560377, well beyond the run above it. Its value
     * can't be worked out from its neighbours.
     */
    public static int unknown_promotion_discount_list_item = 2131560377;
}
