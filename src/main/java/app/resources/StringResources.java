/*
 * Holds a flat table of named integer values, one public static int per entry, grouped by name
 * prefix around paying, checkout, promotions and the shopping cart. Each value is assigned once
 * when the class initializes and is then read by name elsewhere; the class declares no methods and
 * keeps no other state. Values rise strictly in declaration order from 2131951616 to 2131955555,
 * so every value is unique, but the gaps between neighbours mean no value can be derived from
 * another by an offset. The fields are not final, so they are not compile-time constants: readers
 * fetch the current value at run time, and none can serve as a switch case label.
 */
package app.resources;

/**
 * Marked final, so it cannot be subclassed. With no declared constructor the compiler supplies a
 * public no-argument one, but every member is static and is read through the class name without an
 * instance. The first read of any field here triggers class initialization, which runs all the
 * initializers below in textual order before that read returns. No caller therefore sees a field
 * still at its default of 0.
 */
public final class StringResources {
    /**
     * Smallest value in the class and the start of the ascending sequence. Subtracting it from any
     * field gives a number from 0 up to 3939, the last field being 2131955555. That range holds
     * 3940 possible values for 343 fields, so the values cannot be used as dense indices into an
     * array of that size. Java identifiers are case sensitive, so PayReady_msg and pay_ready_msg
     * further down are separate fields with different values.
     */
    public static int PayReady_backToHome = 2131951616;
    public static int PayReady_msg = 2131951617;
    /**
     * With PayReady_msg at 2131951617 and this field at 2131951618, neighbours here differ by 1.
     * That step does not hold across the whole class, as the very next field shows.
     */
    public static int PayReady_msg_check = 2131951618;
    /**
     * Jumps by 231 from the previous field (2131951849 − 2131951618), the first of several gaps.
     * Code must therefore look fields up by name rather than stepping from one value to the next.
     * The six checkout fields from here run at step 1, ending at 2131951854.
     */
    public static int checkout_delivery_shipping_method = 2131951849;
    public static int checkout_mask_cant_shipping = 2131951850;
    public static int checkout_mask_no_available_checkout_period = 2131951851;
    public static int checkout_mask_points_is_insufficient = 2131951852;
    public static int checkout_points_insufficient_wording = 2131951853;
    public static int checkout_tag_points_pay = 2131951854;
    /**
     * Another large gap: 2131954015 − 2131951854 = 2161 from the field above, followed by 217 more
     * to the field below.
     */
    public static int molpay_fail_error_message = 2131954015;
    /**
     * These three share wording with the PayReady_ fields at the top but have their own values,
     * 2131954232 to 2131954234. Switching one naming style for the other at a use site changes
     * which value is read.
     */
    public static int pay_ready_back_press_msg = 2131954232;
    public static int pay_ready_msg = 2131954233;
    public static int pay_ready_title = 2131954234;
    /**
     * The message field is declared before the title field, and their values still ascend,
     * 2131954478 then 2131954479. Placement in this class follows value, not a fixed title-first
     * pattern.
     */
    public static int promotion_mutually_exclusive_dialog_message = 2131954478;
    public static int promotion_mutually_exclusive_dialog_title = 2131954479;
    /**
     * Sixteen above the title field (2131954495 − 2131954479), so 2131954480 to 2131954494 belong
     * to no field here.
     */
    public static int promotion_view_the_reason = 2131954495;
    /**
     * Because this field, like every other, is not final, an assignment anywhere in the program
     * replaces the value for every later reader. The fields are not volatile either, so a write
     * from one thread is only guaranteed to be visible to another after some synchronization
     * between them.
     */
    public static int send_to_cart_fail = 2131954813;
    /**
     * From here down to shopping_cart_preview_type_retail_store the values run without a gap from
     * 2131954961 to 2131954985: 25 fields at step 1, starting 148 above send_to_cart_fail.
     */
    public static int shopping_cart_all_cannot_use_now = 2131954961;
    public static int shopping_cart_all_products_exclude_cytero = 2131954962;
    public static int shopping_cart_already_use_gift_coupon = 2131954963;
    public static int shopping_cart_choose_gift_coupon = 2131954964;
    public static int shopping_cart_custom_offline_pay_description = 2131954965;
    public static int shopping_cart_exchange_gift_coupon = 2131954966;
    public static int shopping_cart_gift_coupon = 2131954967;
    public static int shopping_cart_gift_coupon_detail = 2131954968;
    public static int shopping_cart_gift_coupon_endtime = 2131954969;
    public static int shopping_cart_gift_coupon_not_use = 2131954970;
    public static int shopping_cart_gift_coupon_not_yet_reach = 2131954971;
    public static int shopping_cart_gift_coupon_offline_and_online = 2131954972;
    public static int shopping_cart_gift_coupon_online = 2131954973;
    public static int shopping_cart_gift_coupon_out_of_stock = 2131954974;
    public static int shopping_cart_gift_coupon_use = 2131954975;
    public static int shopping_cart_navi_to_home = 2131954976;
    /**
     * The pay_use_ntd field and its _detail companion are adjacent at 2131954977 and 2131954978.
     * Each suffix variant is a field of its own rather than a derived value.
     */
    public static int shopping_cart_pay_use_ntd = 2131954977;
    public static int shopping_cart_pay_use_ntd_detail = 2131954978;
    public static int shopping_cart_payment_description_info_custom_offline_pay_hint = 2131954979;
    public static int shopping_cart_payment_description_title = 2131954980;
    public static int shopping_cart_preview_type_normal = 2131954981;
    public static int shopping_cart_preview_type_partial_pickup = 2131954982;
    public static int shopping_cart_preview_type_preorder = 2131954983;
    public static int shopping_cart_preview_type_product_count = 2131954984;
    public static int shopping_cart_preview_type_retail_store = 2131954985;
    /**
     * Resumes at 2131954989 after 2131954985, so 2131954986 to 2131954988 belong to no field here.
     * A range test such as value − 2131954961 < 29 would wrongly count those three unused values
     * as part of the run.
     */
    public static int shopping_cart_promotion_gift_catalog_gift_count = 2131954989;
    public static int shopping_cart_promotion_gift_catalog_message = 2131954990;
    public static int shopping_cart_promotion_gift_catalog_title = 2131954991;
    public static int shopping_cart_promotion_gift_selector_alarm_max_count = 2131954992;
    public static int shopping_cart_promotion_gift_selector_alarm_no_stock = 2131954993;
    /**
     * The trailing digit is part of the identifier, so no_stock and no_stock2 are two fields,
     * 2131954993 and 2131954994. The same holds for stock_alert1 and stock_alert2 below.
     */
    public static int shopping_cart_promotion_gift_selector_alarm_no_stock2 = 2131954994;
    public static int shopping_cart_promotion_gift_selector_alarm_not_repeatable = 2131954995;
    public static int shopping_cart_promotion_gift_selector_confirm = 2131954996;
    public static int shopping_cart_promotion_gift_selector_no_gift = 2131954997;
    public static int shopping_cart_promotion_gift_selector_not_reach_piece = 2131954998;
    public static int shopping_cart_promotion_gift_selector_not_reach_price = 2131954999;
    public static int shopping_cart_promotion_gift_selector_qty_alarm_cancel = 2131955000;
    public static int shopping_cart_promotion_gift_selector_qty_alarm_confirm = 2131955001;
    public static int shopping_cart_promotion_gift_selector_qty_alarm_message = 2131955002;
    /**
     * The _v2 suffix gives its own field (2131955003), next to the plain message at 2131955002.
     * Both remain readable, and a caller picks one by name.
     */
    public static int shopping_cart_promotion_gift_selector_qty_alarm_message_v2 = 2131955003;
    public static int shopping_cart_promotion_gift_selector_qty_alarm_title = 2131955004;
    public static int shopping_cart_promotion_gift_selector_selected_gift_count = 2131955005;
    public static int shopping_cart_promotion_gift_selector_sold_out = 2131955006;
    public static int shopping_cart_promotion_gift_selector_stock_alert1 = 2131955007;
    public static int shopping_cart_promotion_gift_selector_stock_alert2 = 2131955008;
    public static int shopping_cart_promotion_gift_selector_summary = 2131955009;
    public static int shopping_cart_promotion_gift_selector_tab_title_reach_piece = 2131955010;
    public static int shopping_cart_promotion_gift_selector_tab_title_reach_price = 2131955011;
    public static int shopping_cart_promotion_gift_selector_title = 2131955012;
    public static int shopping_cart_promotion_gift_selector_title_reach_piece = 2131955013;
    public static int shopping_cart_promotion_gift_selector_title_reach_price = 2131955014;
    /**
     * Gap of 4 (2131955018 − 2131955014) after the last gift selector field; the four fields from
     * here run 2131955018 to 2131955021.
     */
    public static int shopping_cart_shipping_coupon = 2131955018;
    public static int shopping_cart_shipping_radio_shipping_coupon_discount_hint = 2131955019;
    public static int shopping_cart_shipping_radio_shipping_coupon_tag = 2131955020;
    public static int shopping_cart_summary_membership_discount = 2131955021;
    /**
     * Skips 2131955022, which no field in the class holds. The run from here then continues at
     * step 1 through the wrapped declaration below.
     */
    public static int shoppingcart_activity_match = 2131955023;
    public static int shoppingcart_activity_non_match = 2131955024;
    public static int shoppingcart_add_to_cart = 2131955025;
    public static int shoppingcart_already_reach_free_fee = 2131955026;
    /**
     * The _temperature variant sits one above its plain counterpart, 2131955027 against
     * 2131955026. The same pairing pattern appears for the fix_shipping_fee fields further down.
     */
    public static int shoppingcart_already_reach_free_fee_temperature = 2131955027;
    public static int shoppingcart_bank_list_credit_card_brand = 2131955028;
    public static int shoppingcart_bottom_error_nospace = 2131955029;
    public static int shoppingcart_can_book_pickup_date = 2131955030;
    public static int shoppingcart_can_not_shipping_message = 2131955031;
    public static int shoppingcart_cancel = 2131955032;
    public static int shoppingcart_check_sale_page_promotion_gift_alarm_message = 2131955033;
    public static int shoppingcart_check_sale_page_promotion_gift_alarm_title = 2131955034;
    /**
     * The declaration wraps onto the next line only because of its width. Its initializer,
     * 2131955035, continues the run from the field above at step 1.
     */
    public static int shoppingcart_check_sale_page_retail_store_info_bubble_hint_delivery =
            2131955035;
    public static int shoppingcart_check_sale_page_retail_store_info_delivery_store = 2131955036;
    public static int shoppingcart_check_sale_page_retail_store_info_delivery_time = 2131955037;
    public static int shoppingcart_check_sale_page_retail_store_info_pickup_bubble_hint = 2131955038;
    public static int shoppingcart_check_sale_page_retail_store_info_pickup_time = 2131955039;
    public static int shoppingcart_check_sale_page_retail_store_info_pickup_title = 2131955040;
    public static int shoppingcart_check_sale_page_retail_store_info_title_delivery = 2131955041;
    public static int shoppingcart_checkout_and_delivery = 2131955042;
    public static int shoppingcart_checkout_designate_promotion_hint = 2131955043;
    public static int shoppingcart_checkout_method = 2131955044;
    /**
     * The seven overweight dialog fields, including message1 to message3, take consecutive values
     * 2131955045 to 2131955051. The digits in the message names do not match their offsets:
     * message1 is 2131955047.
     */
    public static int shoppingcart_checkout_overweight_dialog_back_to_cart_action = 2131955045;
    public static int shoppingcart_checkout_overweight_dialog_change_shipping_action = 2131955046;
    public static int shoppingcart_checkout_overweight_dialog_message1 = 2131955047;
    public static int shoppingcart_checkout_overweight_dialog_message2 = 2131955048;
    public static int shoppingcart_checkout_overweight_dialog_message3 = 2131955049;
    public static int shoppingcart_checkout_overweight_dialog_remove_gift_action = 2131955050;
    public static int shoppingcart_checkout_overweight_dialog_title = 2131955051;
    public static int shoppingcart_checkout_radio_banks = 2131955052;
    public static int shoppingcart_checkout_radio_bubble_hint = 2131955053;
    public static int shoppingcart_checkout_radio_button_hint_free = 2131955054;
    public static int shoppingcart_checkout_radio_designate_promotion_clicked = 2131955055;
    public static int shoppingcart_checkout_radio_designate_promotion_not_clicked = 2131955056;
    public static int shoppingcart_checkout_radio_designate_promotion_title = 2131955057;
    public static int shoppingcart_checkout_radio_payment_promotion_title = 2131955058;
    public static int shoppingcart_checkout_top_bar_hint_free = 2131955059;
    public static int shoppingcart_checkout_total_price = 2131955060;
    /**
     * The three daldenex fields (2131955061 to 2131955063) come before shoppingcart_circular_added
     * (2131955064), even though c sorts before d. Declaration order therefore tracks value rather
     * than the alphabet, and new entries must be placed by value to keep the sequence ascending.
     */
    public static int shoppingcart_daldenex_pls_select_shipping = 2131955061;
    public static int shoppingcart_daldenex_shipping_area_title = 2131955062;
    public static int shoppingcart_daldenex_total_price = 2131955063;
    public static int shoppingcart_circular_added = 2131955064;
    public static int shoppingcart_code_cytero = 2131955065;
    public static int shoppingcart_continue = 2131955066;
    public static int shoppingcart_coupon_available_hint = 2131955067;
    public static int shoppingcart_coupon_block_enter_hint = 2131955068;
    public static int shoppingcart_coupon_block_title = 2131955069;
    public static int shoppingcart_coupon_selector_dispatch_cytero_success = 2131955070;
    public static int shoppingcart_coupon_selector_dispatch_fail = 2131955071;
    /**
     * Wrapped like the earlier long declaration. Its value, 2131955072, sits between the
     * dispatch_fail field and the referral_code_success field.
     */
    public static int shoppingcart_coupon_selector_dispatch_referral_code_not_match_price =
            2131955072;
    public static int shoppingcart_coupon_selector_dispatch_referral_code_success = 2131955073;
    /**
     * The without_promotion variant gets 2131955074, one above the plain success field. A caller
     * choosing between the two selects by name, not by adding 1.
     */
    public static int shoppingcart_coupon_selector_dispatch_referral_code_success_without_promotion =
            2131955074;
    public static int shoppingcart_coupon_selector_dispatch_shipping_coupon_success = 2131955075;
    /**
     * From here down to shoppingcart_no_usable_gift_coupon the values run 2131955076 to 2131955175
     * with no gap, which makes 100 fields in a row.
     */
    public static int shoppingcart_coupon_selector_empty_hint = 2131955076;
    public static int shoppingcart_coupon_selector_expire_time = 2131955077;
    public static int shoppingcart_coupon_selector_expire_time_countdown = 2131955078;
    public static int shoppingcart_coupon_selector_gift_coupon_card_title = 2131955079;
    public static int shoppingcart_coupon_selector_keyin_alert = 2131955080;
    public static int shoppingcart_coupon_selector_keyin_hint = 2131955081;
    /**
     * The referral code amount and percent fields alternate as all_amount, all_percent, content,
     * salepage_amount and salepage_percent, at 2131955082 to 2131955086. Amount and percent for
     * the same scope are therefore not a fixed distance apart.
     */
    public static int shoppingcart_coupon_selector_referral_code_all_amount = 2131955082;
    public static int shoppingcart_coupon_selector_referral_code_all_percent = 2131955083;
    public static int shoppingcart_coupon_selector_referral_code_content = 2131955084;
    public static int shoppingcart_coupon_selector_referral_code_salepage_amount = 2131955085;
    public static int shoppingcart_coupon_selector_referral_code_salepage_percent = 2131955086;
    public static int shoppingcart_coupon_selector_remove_referral_code_success = 2131955087;
    public static int shoppingcart_coupon_selector_rule_assigned_no_threshold = 2131955088;
    public static int shoppingcart_coupon_selector_rule_assigned_piece_threshold = 2131955089;
    public static int shoppingcart_coupon_selector_rule_assigned_threshold = 2131955090;
    public static int shoppingcart_coupon_selector_rule_gift_threshold = 2131955091;
    public static int shoppingcart_coupon_selector_rule_self_choose = 2131955092;
    public static int shoppingcart_coupon_selector_rule_unassigned_no_threshold = 2131955093;
    public static int shoppingcart_coupon_selector_rule_unassigned_piece_threshold = 2131955094;
    public static int shoppingcart_coupon_selector_rule_unassigned_threshold = 2131955095;
    public static int shoppingcart_coupon_selector_tag_offline = 2131955096;
    public static int shoppingcart_coupon_selector_tag_online = 2131955097;
    public static int shoppingcart_coupon_selector_title = 2131955098;
    public static int shoppingcart_coupon_selector_title_coupon = 2131955099;
    public static int shoppingcart_coupon_selector_title_gift_coupon = 2131955100;
    public static int shoppingcart_coupon_selector_title_shipping_coupon = 2131955101;
    public static int shoppingcart_coupon_selector_unusable_gift_hint_no_stock = 2131955102;
    public static int shoppingcart_coupon_selector_unusable_hint_piece_threshold = 2131955103;
    public static int shoppingcart_coupon_selector_unusable_hint_promotion = 2131955104;
    public static int shoppingcart_coupon_selector_unusable_hint_referral_code = 2131955105;
    public static int shoppingcart_coupon_selector_unusable_hint_threshold = 2131955106;
    public static int shoppingcart_coupon_selector_unusable_hint_unmapping = 2131955107;
    public static int shoppingcart_coupon_selector_unusable_shipping_unacceptable = 2131955108;
    public static int shoppingcart_coupon_selector_upper_bound_limit = 2131955109;
    public static int shoppingcart_coupon_selector_use = 2131955110;
    public static int shoppingcart_crm_member_discount = 2131955111;
    public static int shoppingcart_declaration_title = 2131955112;
    public static int shoppingcart_delete = 2131955113;
    public static int shoppingcart_delivery_retail_store_pickup_store_name = 2131955114;
    public static int shoppingcart_delivery_shipping_region = 2131955115;
    public static int shoppingcart_delivery_shipping_total_weight = 2131955116;
    public static int shoppingcart_designate_promotion_number_hint = 2131955117;
    public static int shoppingcart_designate_promotion_title = 2131955118;
    public static int shoppingcart_cytero = 2131955119;
    public static int shoppingcart_cytero_discount = 2131955120;
    public static int shoppingcart_cytero_discount_max_limit_percent = 2131955121;
    public static int shoppingcart_every_installment_price = 2131955122;
    public static int shoppingcart_excluding_shipping_costs = 2131955123;
    public static int shoppingcart_favorite_or_delete = 2131955124;
    public static int shoppingcart_fix_shipping_fee = 2131955125;
    public static int shoppingcart_fix_shipping_fee_temperature = 2131955126;
    public static int shoppingcart_fix_shipping_fee_wording = 2131955127;
    public static int shoppingcart_free_shipping_fee = 2131955128;
    public static int shoppingcart_free_shipping_fee_no_temperature_wording = 2131955129;
    public static int shoppingcart_free_shipping_fee_wording = 2131955130;
    public static int shoppingcart_freezer_temperature = 2131955131;
    public static int shoppingcart_freezer_title = 2131955132;
    public static int shoppingcart_gift = 2131955133;
    public static int shoppingcart_gift_promotion_change_gift = 2131955134;
    public static int shoppingcart_gift_promotion_check_gift = 2131955135;
    public static int shoppingcart_gift_promotion_choose_gift = 2131955136;
    public static int shoppingcart_gift_promotion_reward = 2131955137;
    public static int shoppingcart_gift_promotion_section_title = 2131955138;
    public static int shoppingcart_gift_selling_qty = 2131955139;
    public static int shoppingcart_gift_sold_out = 2131955140;
    public static int shoppingcart_go_home = 2131955141;
    /**
     * Like every field here, this value is far above 127, so boxing it to Integer, for example as
     * a map key, is not guaranteed to return a shared instance. Compare boxed values with equals,
     * not ==. The three not_available fields hold 2131955142 to 2131955144.
     */
    public static int shoppingcart_google_pay_not_available = 2131955142;
    public static int shoppingcart_google_pay_not_available_negative_title = 2131955143;
    public static int shoppingcart_google_pay_not_available_positive_title = 2131955144;
    public static int shoppingcart_has_soldout = 2131955145;
    public static int shoppingcart_hint_overweight_can_not_shipping = 2131955146;
    public static int shoppingcart_hint_overweight_only_some_regions = 2131955147;
    public static int shoppingcart_item_payment_discount_hint = 2131955148;
    public static int shoppingcart_item_point_pay_discount = 2131955149;
    public static int shoppingcart_item_save_discount = 2131955150;
    public static int shoppingcart_key_in_gift_coupon = 2131955151;
    public static int shoppingcart_lack_money_for_free_shipping_fee = 2131955152;
    public static int shoppingcart_lowest_shipping = 2131955153;
    /**
     * The fifteen loyalty_point fields, from atmost_point to usable, take consecutive values
     * 2131955154 to 2131955168. The dialog and footer fields sit inside that run rather than in a
     * block of their own.
     */
    public static int shoppingcart_loyalty_point_atmost_point = 2131955154;
    public static int shoppingcart_loyalty_point_atmost_point_alarm = 2131955155;
    public static int shoppingcart_loyalty_point_converted_currency = 2131955156;
    public static int shoppingcart_loyalty_point_converted_point = 2131955157;
    public static int shoppingcart_loyalty_point_dialog_detail = 2131955158;
    public static int shoppingcart_loyalty_point_dialog_input_hint = 2131955159;
    public static int shoppingcart_loyalty_point_dialog_ok = 2131955160;
    public static int shoppingcart_loyalty_point_dialog_title = 2131955161;
    public static int shoppingcart_loyalty_point_footer_remaining_point = 2131955162;
    public static int shoppingcart_loyalty_point_footer_usable_point = 2131955163;
    public static int shoppingcart_loyalty_point_footer_used_point = 2131955164;
    public static int shoppingcart_loyalty_point_know_more = 2131955165;
    public static int shoppingcart_loyalty_point_remaining_point = 2131955166;
    public static int shoppingcart_loyalty_point_title = 2131955167;
    public static int shoppingcart_loyalty_point_usable = 2131955168;
    public static int shoppingcart_more_for_free_delivery = 2131955169;
    public static int shoppingcart_move_to_fav = 2131955170;
    public static int shoppingcart_mysalepage_condition_qty = 2131955171;
    public static int shoppingcart_mysalepage_totalpayment = 2131955172;
    public static int shoppingcart_nextstep = 2131955173;
    public static int shoppingcart_no_available_checkout_period_salepage_hint = 2131955174;
    public static int shoppingcart_no_usable_gift_coupon = 2131955175;
    /**
     * 2131955177 follows 2131955175 above, leaving 2131955176 unassigned in this class.
     */
    public static int shoppingcart_normal_shipping_fee = 2131955177;
    public static int shoppingcart_normal_temperature = 2131955178;
    public static int shoppingcart_not_match_promotion = 2131955179;
    public static int shoppingcart_not_reach_free_fee_temperature_wording = 2131955180;
    public static int shoppingcart_not_reach_free_fee_wording = 2131955181;
    public static int shoppingcart_not_selected_shipping_message = 2131955182;
    public static int shoppingcart_not_use_cytero = 2131955183;
    public static int shoppingcart_not_use_gift_coupon = 2131955184;
    public static int shoppingcart_other_options = 2131955185;
    public static int shoppingcart_other_options_shipping_confirm = 2131955186;
    public static int shoppingcart_oversea_dialog_close = 2131955187;
    public static int shoppingcart_oversea_dialog_title = 2131955188;
    public static int shoppingcart_oversea_error_long = 2131955189;
    public static int shoppingcart_oversea_error_short = 2131955190;
    public static int shoppingcart_oversea_select_shipping_area = 2131955191;
    public static int shoppingcart_oversea_weight_msg = 2131955192;
    public static int shoppingcart_payment_declaration_agreement_object = 2131955193;
    public static int shoppingcart_payment_declaration_agreement_sentence = 2131955194;
    public static int shoppingcart_payment_declaration_atome_sentence = 2131955195;
    public static int shoppingcart_promotion_detail = 2131955196;
    public static int shoppingcart_promotion_match = 2131955197;
    public static int shoppingcart_promotion_match_v2 = 2131955198;
    public static int shoppingcart_promotion_non_match = 2131955199;
    public static int shoppingcart_promotion_non_match_v2 = 2131955200;
    public static int shoppingcart_promotion_title = 2131955201;
    public static int shoppingcart_qty_limit_hint = 2131955202;
    public static int shoppingcart_reachqty_desc_title = 2131955203;
    public static int shoppingcart_reachqty_mysalepage_buy_item = 2131955204;
    public static int shoppingcart_reachqty_promotion_rules = 2131955205;
    public static int shoppingcart_reachqty_promotion_salepage = 2131955206;
    public static int shoppingcart_reachqty_rule_title = 2131955207;
    public static int shoppingcart_refrigator_temperature = 2131955208;
    public static int shoppingcart_refrigerator_title = 2131955209;
    /**
     * The seven regular_order fields run 2131955210 to 2131955216. The option and title fields for
     * delivery count are adjacent, and so are the period and period title fields.
     */
    public static int shoppingcart_regular_order_delivery_count_option = 2131955210;
    public static int shoppingcart_regular_order_delivery_count_title = 2131955211;
    public static int shoppingcart_regular_order_period = 2131955212;
    public static int shoppingcart_regular_order_period_title = 2131955213;
    public static int shoppingcart_regular_order_select_delivery_count = 2131955214;
    public static int shoppingcart_regular_order_select_period = 2131955215;
    public static int shoppingcart_regular_order_unselected_period_message = 2131955216;
    public static int shoppingcart_reward_promotion_title = 2131955217;
    public static int shoppingcart_sale_item_totalprice = 2131955218;
    public static int shoppingcart_salepage_custom_made = 2131955219;
    public static int shoppingcart_salepage_item_un_purchase_extra_text = 2131955220;
    public static int shoppingcart_salepage_partial_pickup = 2131955221;
    public static int shoppingcart_salepage_pre_order = 2131955222;
    public static int shoppingcart_salepage_qty = 2131955223;
    public static int shoppingcart_salepage_qty_num = 2131955224;
    public static int shoppingcart_salepage_regular_order = 2131955225;
    public static int shoppingcart_salepage_soldout = 2131955226;
    public static int shoppingcart_salepage_use_cytero_not_promotion = 2131955227;
    public static int shoppingcart_salepage_use_promo_code_not_promotion = 2131955228;
    public static int shoppingcart_salepage_use_promotion_not_cytero = 2131955229;
    /**
     * Steps over 2131955230 and 2131955231, coming after 2131955229 on the previous field.
     */
    public static int shoppingcart_shipping_area_list_title = 2131955232;
    public static int shoppingcart_shipping_area_switch = 2131955233;
    /**
     * 2131955235, two above the field before. The following gaps are 3, 8 and 10 (to 2131955238,
     * 2131955249 and 2131955259), which makes this the least regular stretch of the table.
     */
    public static int shoppingcart_shipping_enjoy = 2131955235;
    public static int shoppingcart_shipping_fee_designate_payment_discount = 2131955238;
    public static int shoppingcart_shipping_fee_discount = 2131955239;
    public static int shoppingcart_shipping_fee_shipping_coupon_discount = 2131955240;
    public static int shoppingcart_shipping_free = 2131955241;
    public static int shoppingcart_shipping_qty_product = 2131955249;
    public static int shoppingcart_shipping_temperature_fee = 2131955259;
    /**
     * From here down to shoppingcart_with_shipping_fee_wording the values run without a gap from
     * 2131955260 to 2131955314, which makes 55 fields.
     */
    public static int shoppingcart_shipping_to_chip_in = 2131955260;
    public static int shoppingcart_sold_out_qty_number = 2131955261;
    public static int shoppingcart_soldout_salepage_hint = 2131955262;
    public static int shoppingcart_step1_api_error_message = 2131955263;
    /**
     * The step fields interleave: step1_api_error_message 2131955263, step1_tab 2131955264,
     * step2_api_error_message 2131955265, step2_tab 2131955266 and step3_tab 2131955267. A tab
     * value is therefore not the previous tab plus 1.
     */
    public static int shoppingcart_step1_tab = 2131955264;
    public static int shoppingcart_step2_api_error_message = 2131955265;
    public static int shoppingcart_step2_tab = 2131955266;
    public static int shoppingcart_step3_tab = 2131955267;
    public static int shoppingcart_store_list = 2131955268;
    public static int shoppingcart_store_normal_time = 2131955269;
    public static int shoppingcart_store_title = 2131955270;
    public static int shoppingcart_store_weekend_time = 2131955271;
    public static int shoppingcart_summary_discount = 2131955272;
    public static int shoppingcart_summary_discount_total_count = 2131955273;
    public static int shoppingcart_summary_cytero = 2131955274;
    public static int shoppingcart_summary_freezer = 2131955275;
    public static int shoppingcart_summary_loyalty_point = 2131955276;
    public static int shoppingcart_summary_normal = 2131955277;
    public static int shoppingcart_summary_preferential = 2131955278;
    public static int shoppingcart_summary_promotion_discount = 2131955279;
    public static int shoppingcart_summary_refrigerrator = 2131955280;
    public static int shoppingcart_summary_shipping_fee_wording = 2131955281;
    public static int shoppingcart_temperature_free_fee = 2131955282;
    public static int shoppingcart_text_with_parentheses = 2131955283;
    public static int shoppingcart_third_party_choose_other_payment = 2131955284;
    public static int shoppingcart_third_party_download = 2131955285;
    public static int shoppingcart_third_party_not_install_cancel = 2131955286;
    public static int shoppingcart_third_party_not_install_confirm = 2131955287;
    public static int shoppingcart_third_party_not_install_message = 2131955288;
    public static int shoppingcart_third_party_not_install_message_v2 = 2131955289;
    public static int shoppingcart_threshold_buy_extra_difference = 2131955290;
    public static int shoppingcart_threshold_buy_extra_go_homepage = 2131955291;
    public static int shoppingcart_threshold_buy_extra_threshold = 2131955292;
    public static int shoppingcart_top_error_text_overweight = 2131955293;
    public static int shoppingcart_top_error_text_overweight_region = 2131955294;
    /**
     * The phase_one and phase_two fields are adjacent, 2131955295 and 2131955296, and follow the
     * two overweight error fields in the same run.
     */
    public static int shoppingcart_top_error_text_phase_one = 2131955295;
    public static int shoppingcart_top_error_text_phase_two = 2131955296;
    public static int shoppingcart_totalprice_overshippinglimit = 2131955297;
    public static int shoppingcart_totalprice_undershippinglimit = 2131955298;
    public static int shoppingcart_unmapping_salepage_hint = 2131955299;
    public static int shoppingcart_unmapping_shipping_hint = 2131955300;
    public static int shoppingcart_unmappint_next_checkout = 2131955301;
    public static int shoppingcart_unpurchase_extra_mask_text = 2131955302;
    public static int shoppingcart_usable_ecoupons = 2131955303;
    public static int shoppingcart_use_cytero = 2131955304;
    public static int shoppingcart_use_cytero_percent = 2131955305;
    public static int shoppingcart_used_cytero = 2131955306;
    public static int shoppingcart_used_gift_coupon = 2131955307;
    public static int shoppingcart_used_gift_coupon_unit = 2131955308;
    public static int shoppingcart_used_referral_code = 2131955309;
    public static int shoppingcart_used_shipping_coupon = 2131955310;
    /**
     * The amount, free_shipping and percent variants of the used shipping coupon run 2131955311 to
     * 2131955313. Each is a separate field, picked by name.
     */
    public static int shoppingcart_used_shipping_coupon_amount = 2131955311;
    public static int shoppingcart_used_shipping_coupon_free_shipping = 2131955312;
    public static int shoppingcart_used_shipping_coupon_percent = 2131955313;
    public static int shoppingcart_with_shipping_fee_wording = 2131955314;
    /**
     * Largest value, 241 above the previous field (2131955555 − 2131955314). It leaves 15528092
     * values below Integer.MAX_VALUE (2147483647), so new entries above it still fit in an int
     * without overflow.
     */
    public static int un_mapping_shipping_type = 2131955555;
}
