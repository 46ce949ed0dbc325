/*
 * Maps a set of string resource ids from the com.torlanix R class onto static fields of the same
 * names in app.wallet.ui, so code in this package can look them up here.
 */
package app.wallet.ui;

/**
 * String resource ids of the app package, read by field name.
 */
public final class StringRes2 {
    /**
     * Each field is non-final, so its id is read from the library's R class when this class
     * initializes rather than inlined into callers as a constant; a Java switch therefore can't
     * use these fields as case labels.
     */
    public static int activate_success_continue_pay = com.torlanix.R.string.activate_success_continue_pay;
    public static int add_credit_card_entry = com.torlanix.R.string.add_credit_card_entry;
    public static int add_default_credit_card = com.torlanix.R.string.add_default_credit_card;
    public static int biometrics_encrypt_fail = com.torlanix.R.string.biometrics_encrypt_fail;
    public static int confirm_to_pay_expiry_date = com.torlanix.R.string.confirm_to_pay_expiry_date;
    public static int credit_card = com.torlanix.R.string.credit_card;
    public static int credit_card_expired = com.torlanix.R.string.credit_card_expired;
    public static int credit_card_installment_entry = com.torlanix.R.string.credit_card_installment_entry;
    public static int default_credit_card = com.torlanix.R.string.default_credit_card;
    public static int dialog_desc_method_unsupported = com.torlanix.R.string.dialog_desc_method_unsupported;
    public static int direct_pay = com.torlanix.R.string.direct_pay;
    public static int error_dialog_system_description = com.torlanix.R.string.error_dialog_system_description;
    public static int no_valid_transaction_method = com.torlanix.R.string.no_valid_transaction_method;
    public static int stored_value_action = com.torlanix.R.string.stored_value_action;
    public static int stored_value_amount = com.torlanix.R.string.stored_value_amount;
}
