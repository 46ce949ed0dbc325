package loginres;

/**
 * String resource ids of the login screens, read by field name.
 */
public final class LoginStringIds2 {
    public static int passwd_rules_length = com.torlanix.R.string.passwd_rules_length;
    public static int passwd_length_error = com.torlanix.R.string.passwd_length_error;
    public static int login_main_cellphone_format_error_tip = com.torlanix.R.string.login_main_cellphone_format_error_tip;
}
