/*
 * Copies drawable resource ids from the com.torlanix R class into public static int fields of the
 * same names, so code in this package can reach them here. The fields are not final, so Java does
 * not inline them as constants. Each one holds the id read from R when this class is first loaded.
 */
package app.wallet.ui;

/**
 * Drawable resource ids of the app package, read by field name.
 */
public final class DrawableRes2 {
    public static int creditcard_input = com.torlanix.R.drawable.creditcard_input;
    public static int icon_alert = com.torlanix.R.drawable.icon_alert;
    public static int icon_backspace = com.torlanix.R.drawable.icon_backspace;
    public static int icon_common_close = com.torlanix.R.drawable.icon_common_close;
    public static int icon_common_fill_select = com.torlanix.R.drawable.icon_common_fill_select;
    public static int icon_common_right_tiny = com.torlanix.R.drawable.icon_common_right_tiny;
    public static int icon_jcb = com.torlanix.R.drawable.icon_jcb;
    public static int icon_master = com.torlanix.R.drawable.icon_master;
    public static int icon_plus = com.torlanix.R.drawable.icon_plus;
    public static int icon_unionpay = com.torlanix.R.drawable.icon_unionpay;
    public static int icon_visa = com.torlanix.R.drawable.icon_visa;
    public static int member_card_default = com.torlanix.R.drawable.member_card_default;
}
