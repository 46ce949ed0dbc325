/*
 * String resource ids of the promotion module, one public static int field per string, read by
 * name, with no methods. Values rise strictly in declaration order, so each value appears only
 * once. The fields are not final, so javac does not copy them into callers, and each read returns
 * the field's value at that moment. The values come in separate runs with gaps between them, so no
 * id can be found from another by arithmetic.
 */
package app.promotion.resources;

/**
 * String resource ids of the promotion module.
 */
public final class StringResources {
    /**
     * The first few fields are scattered: 2131951710, then a run from 2131951775 to 2131951778,
     * then 2131951815. Large jumps follow before the promote_ strings.
     */
    public static int add_to_shopping_cart_fail = 2131951710;

    public static int basket_delete_item = 2131951775;

    public static int basket_empty_hint = 2131951776;

    public static int basket_go_to_shopping_cart = 2131951777;

    public static int basket_move_to_fav = 2131951778;

    public static int btn_label_sku_add_to_promote_detail_basket = 2131951815;

    public static int discount_item = 2131952427;

    public static int empty_promotion_no_sale_page = 2131952482;

    public static int exclusive_promotion_discount_actionbar_title = 2131952517;

    public static int free_gift_reach_price_tips_message = 2131952897;

    public static int free_gift_reach_price_tips_title = 2131952898;

    public static int free_gift_reach_price_wording = 2131952899;

    /**
     * The promote_ and promotion_ strings start at 2131954422. promote_sold_out_mask_text ends the
     * first run at 2131954426, and 2131954427 is skipped before promotion_basket_item_quantity.
     */
    public static int promote_detail_info = 2131954422;

    public static int promote_live_nickname = 2131954423;

    public static int promote_live_please_enter_nick_name = 2131954424;

    public static int promote_selling_qty_message = 2131954425;

    public static int promote_sold_out_mask_text = 2131954426;

    public static int promotion_basket_item_quantity = 2131954428;

    public static int promotion_category_tree_entry = 2131954429;

    public static int promotion_conditions = 2131954430;

    public static int promotion_description = 2131954431;

    public static int promotion_detail_activity_datetime_title = 2131954432;

    public static int promotion_detail_crm_member_tag = 2131954433;

    public static int promotion_detail_expiration = 2131954434;

    public static int promotion_detail_gift_section_title = 2131954435;

    public static int promotion_detail_go_to_gift_detail = 2131954436;

    public static int promotion_detail_qualification = 2131954437;

    public static int promotion_detail_register_datetime_title = 2131954438;

    /**
     * The cyclable and not-cyclable rule strings are separate ids, 2131954439 and 2131954443, with
     * the three gift rule strings between them in name order.
     */
    public static int promotion_detail_rules_cyclable = 2131954439;

    public static int promotion_detail_rules_gift_qty = 2131954440;

    public static int promotion_detail_rules_gift_reach_piece = 2131954441;

    public static int promotion_detail_rules_gift_reach_price = 2131954442;

    public static int promotion_detail_rules_not_cyclable = 2131954443;

    public static int promotion_detail_target_region_rule_title = 2131954444;

    public static int promotion_detail_terms_title = 2131954445;

    public static int promotion_dialog_btn_go_to_promotion_list = 2131954446;

    public static int promotion_dialog_close_btn = 2131954447;

    public static int promotion_dialog_close_btn_not_match_member_level = 2131954448;

    public static int promotion_dialog_message_for_member_activity = 2131954449;

    /**
     * The variant ending in 2 is its own id: 2131954450 here and 2131954451 for the next field.
     * The same holds for the reward-point not-match pair at 2131954453 and 2131954454.
     */
    public static int promotion_dialog_message_for_reward_point_member_activity = 2131954450;

    public static int promotion_dialog_message_for_reward_point_member_activity2 = 2131954451;

    public static int promotion_dialog_message_not_match_member_level = 2131954452;

    public static int promotion_dialog_message_reward_point_not_match_member_level = 2131954453;

    public static int promotion_dialog_message_reward_point_not_match_member_level2 = 2131954454;

    public static int promotion_dialog_title = 2131954455;

    public static int promotion_dialog_to_member_card_btn = 2131954456;

    public static int promotion_discount_actionbar_title = 2131954457;

    public static int promotion_discount_calculation_description = 2131954458;

    public static int promotion_discount_coming_to_end_tag = 2131954459;

    public static int promotion_discount_crm_loyalty = 2131954460;

    public static int promotion_discount_header_coming_to_end = 2131954461;

    public static int promotion_discount_header_newest = 2131954462;

    public static int promotion_discount_newest_tag = 2131954463;

    /**
     * 2131954464 to 2131954466 are skipped before this field, so the run does not continue from
     * promotion_discount_newest_tag at 2131954463.
     */
    public static int promotion_has_not_yet_begun = 2131954467;

    public static int promotion_header_freegift_rule = 2131954468;

    public static int promotion_header_freegift_rule_target = 2131954469;

    public static int promotion_header_freegift_soldout = 2131954470;

    public static int promotion_header_freegift_target = 2131954471;

    public static int promotion_list_header_limited_area = 2131954472;

    public static int promotion_list_header_limited_area_area_detail = 2131954473;

    public static int promotion_login_now = 2131954474;

    public static int promotion_member_level = 2131954475;

    public static int promotion_member_loyalty = 2131954476;

    public static int promotion_more_target = 2131954477;

    /**
     * The value jumps from promotion_more_target at 2131954477 to 2131954481, skipping three
     * values.
     */
    public static int promotion_rules_title = 2131954481;

    public static int promotion_section_more = 2131954482;

    public static int promotion_tab_hint = 2131954483;

    public static int promotion_tab_hint_ok = 2131954484;

    public static int promotion_tab_hint_title = 2131954485;

    public static int promotion_title = 2131954486;

    /**
     * promotion_view_more is 2131954494, a jump of 8 from promotion_title at 2131954486.
     */
    public static int promotion_view_more = 2131954494;

    /**
     * The strings_ fields start a new run at 2131955480, far above the promotion_ strings.
     */
    public static int strings_promote_all_category = 2131955480;

    public static int strings_promote_crm_member = 2131955481;

    public static int strings_promote_detail_recommand = 2131955482;

    public static int strings_promote_final = 2131955483;

    public static int strings_promote_hour = 2131955484;

    public static int strings_promote_minute = 2131955485;

    public static int strings_promote_one_dollar_discount_rate = 2131955486;

    public static int strings_promote_promote_activity_infp = 2131955487;

    public static int strings_promote_promote_activity_title = 2131955488;

    /**
     * 2131955489 is skipped here. strings_promote_promote_activity_title is 2131955488 and this
     * field is 2131955490.
     */
    public static int strings_promote_reward_points_activity_title = 2131955490;

    public static int strings_promote_salepage_count = 2131955491;

    public static int strings_promote_second = 2131955492;

    public static int strings_promote_total_price_discount_price = 2131955493;

    public static int strings_promote_total_price_discount_rate = 2131955494;

    public static int strings_promote_total_qty_discount_price = 2131955495;

    public static int strings_promote_total_qty_discount_rate = 2131955496;

    public static int strings_promotion_discount_click_back_to_previous_page = 2131955497;

    public static int strings_promotion_discount_exclude_salepage = 2131955498;

    public static int strings_promotion_discount_is_end = 2131955499;

    /**
     * The two tab_ strings end the class at 2131955508 and 2131955509, after a jump from
     * 2131955499.
     */
    public static int tab_must_buy_items = 2131955508;

    public static int tab_promotion_items = 2131955509;
}
