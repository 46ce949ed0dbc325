/*
 * Each view id used by the promotion module is one public static int field, read by name, with no
 * methods. The fields are sorted by name, and their values rise strictly in that same order, so
 * each value appears only once. They are not final, so javac does not inline them into callers,
 * and each read returns the field's value at that moment. A new field placed in name order keeps
 * both orders only if its value falls between its neighbours' values.
 */
package app.promotion.resources;

/**
 * View id resources of the promotion module.
 */
public final class IdResources {
    /**
     * The basket_ ids form one unbroken run from 2131362018 to 2131362050, each one more than the
     * field before.
     */
    public static int basket_calculate_condition_title = 2131362018;

    public static int basket_calculate_discount_layout = 2131362019;

    public static int basket_calculate_discount_title = 2131362020;

    public static int basket_calculate_layout = 2131362021;

    public static int basket_collapse_view = 2131362022;

    public static int basket_go_to_shopping_cart_btn = 2131362023;

    public static int basket_item_delete = 2131362024;

    public static int basket_item_layout = 2131362025;

    public static int basket_item_pic = 2131362026;

    public static int basket_item_pic_layout = 2131362027;

    public static int basket_item_price = 2131362028;

    public static int basket_item_qty = 2131362029;

    public static int basket_item_qty_layout = 2131362030;

    /**
     * The minus and plus ids are neighbours, 2131362031 and 2131362032. Each still has to be read
     * from its own field, because nothing in this class ties one to the other.
     */
    public static int basket_item_qty_minus = 2131362031;

    public static int basket_item_qty_plus = 2131362032;

    public static int basket_item_recycler_view = 2131362033;

    public static int basket_item_sku = 2131362034;

    public static int basket_item_title = 2131362035;

    public static int basket_layout = 2131362036;

    public static int basket_line = 2131362037;

    public static int basket_list_item_delete = 2131362038;

    public static int basket_list_item_number = 2131362039;

    public static int basket_list_item_pic = 2131362040;

    public static int basket_list_item_price = 2131362041;

    public static int basket_promotion_condition_title = 2131362042;

    public static int basket_promotion_login = 2131362043;

    public static int basket_promotion_recommend_title = 2131362044;

    public static int basket_promotion_tag = 2131362045;

    public static int basket_promotion_total = 2131362046;

    public static int basket_root_layout = 2131362047;

    public static int basket_switch_bg = 2131362048;

    public static int basket_switch_btn = 2131362049;

    public static int basket_switch_layout = 2131362050;

    /**
     * The unbroken run ends here. The value jumps from 2131362050 to 2131362093, and the fields
     * down to pager are spread out with wide, uneven gaps between them.
     */
    public static int bottom_navigation_view = 2131362093;

    public static int calculate_view_shadow = 2131362152;

    public static int card_view = 2131362171;

    public static int constraintLayout = 2131362442;

    public static int content_frame = 2131362453;

    public static int decoTriangle = 2131362671;

    public static int empty_text = 2131362798;

    public static int frame_layout = 2131362985;

    /**
     * The gift_promotion_ ids are consecutive again, 2131362999 through 2131363008, and are
     * followed by a jump to 2131363032 for header.
     */
    public static int gift_promotion_gift_choose_button = 2131362999;

    public static int gift_promotion_image = 2131363000;

    public static int gift_promotion_image_shadow = 2131363001;

    public static int gift_promotion_list_container = 2131363002;

    public static int gift_promotion_rule = 2131363003;

    public static int gift_promotion_section_title = 2131363004;

    public static int gift_promotion_step_down_line = 2131363005;

    public static int gift_promotion_step_point = 2131363006;

    public static int gift_promotion_step_up_line = 2131363007;

    public static int gift_promotion_title = 2131363008;

    public static int header = 2131363032;

    public static int hint_text = 2131363040;

    public static int hint_title = 2131363041;

    public static int layout = 2131363302;

    public static int list_item_sku = 2131363367;

    public static int member_level = 2131363467;

    public static int must_buy_item_line = 2131363594;

    public static int ok_btn = 2131363698;

    public static int pager = 2131363760;

    /**
     * The promote_ run starts at 2131363993, after a jump of 233 from pager's 2131363760. It then
     * goes up by one per field, with no gap, through promote_toolbar_root at 2131364050.
     */
    public static int promote_activity_detail_rules_container = 2131363993;

    public static int promote_check_confirm = 2131363994;

    public static int promote_count_down_final = 2131363995;

    /**
     * The count-down ids come in hour, min and sec sets, and each set has four fields: digit_0,
     * digit_1, name and value. For hours these are 2131363996, 2131363997, 2131363998 and
     * 2131363999. Sorting by name puts promote_count_down_final first, at 2131363995, and
     * promote_count_down_root between the min and sec sets, at 2131364004.
     */
    public static int promote_count_down_hour_digit_0 = 2131363996;

    public static int promote_count_down_hour_digit_1 = 2131363997;

    public static int promote_count_down_hour_name = 2131363998;

    public static int promote_count_down_hour_value = 2131363999;

    public static int promote_count_down_min_digit_0 = 2131364000;

    public static int promote_count_down_min_digit_1 = 2131364001;

    public static int promote_count_down_min_name = 2131364002;

    public static int promote_count_down_min_value = 2131364003;

    public static int promote_count_down_root = 2131364004;

    public static int promote_count_down_sec_digit_0 = 2131364005;

    public static int promote_count_down_sec_digit_1 = 2131364006;

    public static int promote_count_down_sec_name = 2131364007;

    public static int promote_count_down_sec_value = 2131364008;

    public static int promote_crm_member_level = 2131364009;

    public static int promote_detail_info = 2131364010;

    public static int promote_detail_recyclerview = 2131364011;

    public static int promote_detail_salepage_layout = 2131364012;

    public static int promote_detail_sold_out_mask_view = 2131364013;

    public static int promote_detail_title = 2131364014;

    public static int promote_engine_sale_page_list_empty_image = 2131364015;

    public static int promote_engine_sale_page_list_empty_text = 2131364016;

    public static int promote_engine_sale_page_recycler_view = 2131364017;

    public static int promote_engine_view_pager = 2131364018;

    public static int promote_exclude = 2131364019;

    public static int promote_freegift_close = 2131364020;

    public static int promote_freegift_detail_desc_layout = 2131364021;

    public static int promote_freegift_detail_indicator = 2131364022;

    public static int promote_freegift_detail_progressbar = 2131364023;

    public static int promote_freegift_detail_title = 2131364024;

    public static int promote_freegift_detail_title_viewpager_layout = 2131364025;

    public static int promote_freegift_detail_viewpager = 2131364026;

    public static int promote_head_root = 2131364027;

    public static int promote_img = 2131364028;

    public static int promote_info_description = 2131364029;

    public static int promote_info_exclude = 2131364030;

    public static int promote_info_rules = 2131364031;

    public static int promote_info_time_between = 2131364032;

    public static int promote_info_title = 2131364033;

    public static int promote_paddingbottom = 2131364034;

    public static int promote_progressbar = 2131364035;

    public static int promote_rank = 2131364036;

    public static int promote_rules = 2131364037;

    public static int promote_salepage_add_wording = 2131364038;

    public static int promote_salepage_img = 2131364039;

    public static int promote_salepage_layout = 2131364040;

    public static int promote_salepage_price = 2131364041;

    public static int promote_salepage_suggest_price = 2131364042;

    public static int promote_salepage_title = 2131364043;

    public static int promote_select_item = 2131364044;

    public static int promote_share_imagebutton = 2131364045;

    public static int promote_sold_out_mask = 2131364046;

    public static int promote_sold_out_mask_view = 2131364047;

    public static int promote_time_between = 2131364048;

    public static int promote_title = 2131364049;

    public static int promote_toolbar_root = 2131364050;

    /**
     * After the last promote_ id (2131364050), the value jumps to 2131364059, so
     * promotion_bottom_button_all does not follow directly on promote_toolbar_root.
     */
    public static int promotion_bottom_button_all = 2131364059;

    public static int promotion_detail_freegift_header_detail = 2131364062;

    public static int promotion_detail_freegift_header_grid = 2131364063;

    public static int promotion_detail_freegift_header_grid_img = 2131364064;

    public static int promotion_detail_freegift_header_grid_mask = 2131364065;

    public static int promotion_detail_freegift_header_grid_title = 2131364066;

    public static int promotion_detail_freegift_header_rules = 2131364067;

    public static int promotion_detail_freegift_header_title = 2131364068;

    public static int promotion_detail_gift_info_view = 2131364069;

    public static int promotion_detail_header_divider = 2131364070;

    public static int promotion_detail_header_icon = 2131364071;

    public static int promotion_detail_header_title = 2131364072;

    public static int promotion_detail_info_view = 2131364073;

    /**
     * promotion_detail_progressbar is 2131364074, but the next field,
     * promotion_discount_empty_view, is 2131364076. The value 2131364075 belongs to no field here.
     */
    public static int promotion_detail_progressbar = 2131364074;

    public static int promotion_discount_empty_view = 2131364076;

    public static int promotion_discount_floating_toolbox = 2131364077;

    public static int promotion_discount_header_button = 2131364078;

    public static int promotion_discount_header_divider = 2131364079;

    public static int promotion_discount_header_icon = 2131364080;

    public static int promotion_discount_header_title = 2131364081;

    public static int promotion_discount_img_layout = 2131364082;

    public static int promotion_discount_item_start_end_time = 2131364083;

    public static int promotion_discount_item_title = 2131364084;

    public static int promotion_discount_navigate_layout = 2131364085;

    public static int promotion_discount_progressbar = 2131364086;

    public static int promotion_discount_recycler_view = 2131364087;

    public static int promotion_discount_tag_view = 2131364088;

    /**
     * Between promotion_discount_tag_view at 2131364088 and this field at 2131364091, two values
     * are skipped. From here the promotion_engine_ ids run without a gap up to
     * promotion_engine_title at 2131364123.
     */
    public static int promotion_engine_appbar_layout = 2131364091;

    public static int promotion_engine_countdown_layout = 2131364092;

    public static int promotion_engine_detail = 2131364093;

    public static int promotion_engine_detail_desc = 2131364094;

    public static int promotion_engine_detail_desc_head = 2131364095;

    public static int promotion_engine_detail_discount_desc = 2131364096;

    public static int promotion_engine_detail_layout_container = 2131364097;

    public static int promotion_engine_detail_notes = 2131364098;

    public static int promotion_engine_detail_qualification = 2131364099;

    public static int promotion_engine_detail_qualification_head = 2131364100;

    public static int promotion_engine_detail_region_desc = 2131364101;

    public static int promotion_engine_detail_region_head = 2131364102;

    public static int promotion_engine_detail_register_activity = 2131364103;

    public static int promotion_engine_detail_register_time_between = 2131364104;

    public static int promotion_engine_detail_register_time_between_head = 2131364105;

    public static int promotion_engine_detail_rule_head = 2131364106;

    public static int promotion_engine_detail_rules = 2131364107;

    public static int promotion_engine_detail_terms_content = 2131364108;

    public static int promotion_engine_detail_terms_header = 2131364109;

    public static int promotion_engine_detail_time_between = 2131364110;

    public static int promotion_engine_detail_time_between_head = 2131364111;

    public static int promotion_engine_detail_title = 2131364112;

    public static int promotion_engine_detail_top_block = 2131364113;

    public static int promotion_engine_image = 2131364114;

    public static int promotion_engine_member_info_layout = 2131364115;

    public static int promotion_engine_member_level = 2131364116;

    public static int promotion_engine_reward_point_expiration = 2131364117;

    public static int promotion_engine_reward_point_expiration_head = 2131364118;

    public static int promotion_engine_rules = 2131364119;

    public static int promotion_engine_rules_head = 2131364120;

    public static int promotion_engine_tab_layout = 2131364121;

    public static int promotion_engine_tab_layout_container = 2131364122;

    public static int promotion_engine_title = 2131364123;

    /**
     * 2131364124 is skipped before promotion_footer_title, and 2131364127 is skipped before
     * promotion_group_flag_icon, so this part of the run has holes.
     */
    public static int promotion_footer_title = 2131364125;

    public static int promotion_free_gift_empty_layout = 2131364126;

    public static int promotion_group_flag_icon = 2131364128;

    public static int promotion_group_hint_line = 2131364129;

    public static int promotion_group_name = 2131364130;

    public static int promotion_item_add_shopping_cart = 2131364132;

    public static int promotion_item_pic = 2131364133;

    public static int promotion_item_price = 2131364134;

    /**
     * promotion_item_price is 2131364134 and promotion_item_title is 2131364136, so 2131364135 has
     * no field in this class.
     */
    public static int promotion_item_title = 2131364136;

    public static int promotion_list = 2131364137;

    public static int promotion_list_tab_layout = 2131364138;

    public static int promotion_list_tab_progress_bar = 2131364139;

    /**
     * After promotion_list_tab_progress_bar at 2131364139, the values 2131364140 to 2131364142 are
     * skipped. 2131364146 is skipped before promotion_tab_hint_dialog at 2131364147.
     */
    public static int promotion_product_category_content = 2131364143;

    public static int promotion_product_category_count = 2131364144;

    public static int promotion_product_filter_icon = 2131364145;

    public static int promotion_tab_hint_dialog = 2131364147;

    /**
     * The value jumps from 2131364147 to 2131364414 here. The see_more_ fields that follow are
     * consecutive, 2131364417 to 2131364419.
     */
    public static int section_header = 2131364414;

    public static int see_more_icon = 2131364417;

    public static int see_more_tag_barrier = 2131364418;

    public static int see_more_text = 2131364419;

    /**
     * tabText jumps to 2131364821, and tag at 2131364823 skips one value. The last field, toolbar,
     * is the largest value in the class, 2131364890.
     */
    public static int tabText = 2131364821;

    public static int tag = 2131364823;

    public static int toolbar = 2131364890;
}
