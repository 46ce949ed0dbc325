/*
 * Copies the coupon screens' string resource ids from the app's R class into static int fields
 * whose names equal the resource names, listed in alphabetical order. Because the fields are
 * static but not final, they are not compile-time constants: each read is a runtime field access,
 * and each value is set once when the class is initialized.
 */
package couponres;

/**
 * String resource ids of the coupon screens, read by field name.
 */
public final class CouponResString {
    /**
     * Nothing stops a write to a field, and a write changes the id that every later reader in the
     * process sees; the R value itself is unaffected.
     */
    public static int all_coupon_redeemed = com.torlanix.R.string.all_coupon_redeemed;
    public static int cancel_successed = com.torlanix.R.string.cancel_successed;
    /**
     * Each field name is the resource name character for character, so a rename touches both the
     * field and its resource, and the two must stay equal for lookups by name.
     */
    public static int coupon_center_coupon_filter_confrim = com.torlanix.R.string.coupon_center_coupon_filter_confrim;
    public static int coupon_center_coupon_filter_reset = com.torlanix.R.string.coupon_center_coupon_filter_reset;
    public static int coupon_center_coupon_filter_title = com.torlanix.R.string.coupon_center_coupon_filter_title;
    public static int coupon_common_error_retry = com.torlanix.R.string.coupon_common_error_retry;
    /**
     * As non-constants these ids cannot serve as case labels in a Java switch or as annotation
     * arguments; compare them with if-else instead.
     */
    public static int coupon_countdown = com.torlanix.R.string.coupon_countdown;
    public static int coupon_detail_collect_success = com.torlanix.R.string.coupon_detail_collect_success;
    public static int coupon_list_empty_go_to_collected_button = com.torlanix.R.string.coupon_list_empty_go_to_collected_button;
    public static int coupon_list_empty_title = com.torlanix.R.string.coupon_list_empty_title;
    /**
     * The values are ids, not text: pass one to Context.getString or a setText(int) overload to
     * get the string, since joining it into a String yields its digits.
     */
    public static int coupon_list_item_cost_and_use = com.torlanix.R.string.coupon_list_item_cost_and_use;
    public static int coupon_list_item_take_end_time = com.torlanix.R.string.coupon_list_item_take_end_time;
    public static int coupon_list_item_use_end_time = com.torlanix.R.string.coupon_list_item_use_end_time;
    public static int coupon_offline_dialog_confirm_use_msg = com.torlanix.R.string.coupon_offline_dialog_confirm_use_msg;
    public static int coupon_offline_error_data_error_msg = com.torlanix.R.string.coupon_offline_error_data_error_msg;
    public static int coupon_offline_error_over_use_date_msg = com.torlanix.R.string.coupon_offline_error_over_use_date_msg;
    public static int coupon_offline_error_system_error_msg = com.torlanix.R.string.coupon_offline_error_system_error_msg;
    /**
     * The coupon_point_exchange_list_ ids form one run of eight, followed by the four
     * coupon_point_exchange_success_giftcoupon_ ids, as alphabetical order places them.
     */
    public static int coupon_point_exchange_list_cancel = com.torlanix.R.string.coupon_point_exchange_list_cancel;
    public static int coupon_point_exchange_list_check = com.torlanix.R.string.coupon_point_exchange_list_check;
    public static int coupon_point_exchange_list_continue = com.torlanix.R.string.coupon_point_exchange_list_continue;
    public static int coupon_point_exchange_list_exchange_success = com.torlanix.R.string.coupon_point_exchange_list_exchange_success;
    public static int coupon_point_exchange_list_ok = com.torlanix.R.string.coupon_point_exchange_list_ok;
    public static int coupon_point_exchange_list_point_exchange = com.torlanix.R.string.coupon_point_exchange_list_point_exchange;
    public static int coupon_point_exchange_list_point_to_exchange = com.torlanix.R.string.coupon_point_exchange_list_point_to_exchange;
    public static int coupon_point_exchange_list_title = com.torlanix.R.string.coupon_point_exchange_list_title;
    public static int coupon_point_exchange_success_giftcoupon_checkdetail = com.torlanix.R.string.coupon_point_exchange_success_giftcoupon_checkdetail;
    public static int coupon_point_exchange_success_giftcoupon_checkout = com.torlanix.R.string.coupon_point_exchange_success_giftcoupon_checkout;
    public static int coupon_point_exchange_success_giftcoupon_not_use = com.torlanix.R.string.coupon_point_exchange_success_giftcoupon_not_use;
    public static int coupon_point_exchange_success_giftcoupon_use = com.torlanix.R.string.coupon_point_exchange_success_giftcoupon_use;
    public static int coupon_redemption_countdown = com.torlanix.R.string.coupon_redemption_countdown;
    /**
     * The plain coupon_rule_price_threshold_unassigned id and its _v4_piece and _v4_price forms
     * are three separate resources; reading one never falls back to another.
     */
    public static int coupon_rule_price_threshold_unassigned = com.torlanix.R.string.coupon_rule_price_threshold_unassigned;
    public static int coupon_rule_price_threshold_unassigned_v4_piece = com.torlanix.R.string.coupon_rule_price_threshold_unassigned_v4_piece;
    public static int coupon_rule_price_threshold_unassigned_v4_price = com.torlanix.R.string.coupon_rule_price_threshold_unassigned_v4_price;
    public static int coupon_store_selector_double_check_hint = com.torlanix.R.string.coupon_store_selector_double_check_hint;
    public static int coupon_store_selector_double_check_hint_cancel = com.torlanix.R.string.coupon_store_selector_double_check_hint_cancel;
    public static int coupon_store_selector_double_check_hint_confirm = com.torlanix.R.string.coupon_store_selector_double_check_hint_confirm;
    public static int coupon_store_selector_success_dialog_use = com.torlanix.R.string.coupon_store_selector_success_dialog_use;
    public static int coupon_store_selector_success_dialog_use_later = com.torlanix.R.string.coupon_store_selector_success_dialog_use_later;
    /**
     * An id is resolved against the current configuration each time it is read through a Context,
     * so the text follows the member's language while the stored int stays the same.
     */
    public static int coupon_take_login_dialog_message = com.torlanix.R.string.coupon_take_login_dialog_message;
    public static int coupon_transfer_page_double_check_dialog_message = com.torlanix.R.string.coupon_transfer_page_double_check_dialog_message;
    public static int coupon_transfer_page_double_check_dialog_title = com.torlanix.R.string.coupon_transfer_page_double_check_dialog_title;
    public static int coupon_transfer_page_input_alarm_empty = com.torlanix.R.string.coupon_transfer_page_input_alarm_empty;
    public static int coupon_transfer_page_input_alarm_format = com.torlanix.R.string.coupon_transfer_page_input_alarm_format;
    public static int coupon_transfer_page_success = com.torlanix.R.string.coupon_transfer_page_success;
    /**
     * A new id goes where its name sorts: cytero_ and detail_ names come after the coupon_ run,
     * and login_ and redeem_ close the list.
     */
    public static int cytero_keyin_loading = com.torlanix.R.string.cytero_keyin_loading;
    public static int detail_item_content_use_range = com.torlanix.R.string.detail_item_content_use_range;
    public static int detail_item_title_notice = com.torlanix.R.string.detail_item_title_notice;
    public static int detail_item_title_use_range = com.torlanix.R.string.detail_item_title_use_range;
    public static int detail_notice = com.torlanix.R.string.detail_notice;
    /**
     * detail_notice and its _firstdownload and _pointexchagne forms are distinct ids, chosen by
     * the reader rather than derived from one another.
     */
    public static int detail_notice_firstdownload = com.torlanix.R.string.detail_notice_firstdownload;
    public static int detail_notice_pointexchagne = com.torlanix.R.string.detail_notice_pointexchagne;
    public static int login_to_view_details = com.torlanix.R.string.login_to_view_details;
    /**
     * Every member is static, so an instance of the class holds nothing of its own.
     */
    public static int redeem_completed = com.torlanix.R.string.redeem_completed;
}
