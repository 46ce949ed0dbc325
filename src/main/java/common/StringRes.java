/*
 * Copies some of the app package's string resource ids into static int fields, so code can pass
 * them to resource lookups without referring to the app's R class directly.
 */
package common;

/**
 * String resource ids of the app package, read by field name.
 */
public final class StringRes {
    /**
     * None of the thirteen fields is final. Each is set once when the class is initialized, from
     * the matching R.string id, and any caller can overwrite it, which changes the value for every
     * later reader.
     */
    public static int default_credit_card = com.torlanix.R.string.default_credit_card;
    public static int dialog_confirm = com.torlanix.R.string.dialog_confirm;
    public static int manage_credit_card_entry = com.torlanix.R.string.manage_credit_card_entry;
    public static int manage_credit_card_section_title = com.torlanix.R.string.manage_credit_card_section_title;
    public static int manage_empty_credit_card = com.torlanix.R.string.manage_empty_credit_card;
    public static int manage_member_cards_entry = com.torlanix.R.string.manage_member_cards_entry;
    public static int manage_stored_value_section_title = com.torlanix.R.string.manage_stored_value_section_title;
    public static int pay_offline_entry_title = com.torlanix.R.string.pay_offline_entry_title;
    public static int records_entry_title = com.torlanix.R.string.records_entry_title;
    public static int settings_entry_title = com.torlanix.R.string.settings_entry_title;
    public static int stored_value_action = com.torlanix.R.string.stored_value_action;
    public static int stored_value_amount = com.torlanix.R.string.stored_value_amount;
    public static int stored_value_card_number = com.torlanix.R.string.stored_value_card_number;
}
