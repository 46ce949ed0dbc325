package app.wallet.ui;

/**
 * Layout resource ids of the app package, read by field name.
 */
public final class LayoutRes {
    public static int bottom_sheet_add_credit_card = com.torlanix.R.layout.bottom_sheet_add_credit_card;
    public static int fragment_activate_success = com.torlanix.R.layout.fragment_activate_success;
    public static int fragment_verify = com.torlanix.R.layout.fragment_verify;
}
